/*
 * A two-button dialog fragment that reports the tapped button as the text "meaning" or "tafsir"
 * and then closes itself. The caller hands the listener to show, which stores it in a field that
 * one shared click handler reads for both buttons.
 */
package com.albebex.kalima.englishtafsir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Asks whether a surah is read in its meaning or its tafsir, and hands the choice on. */
public class VideoPreview extends DialogFragment {

    public interface onDialogActionListener {
        void onDimiss(String link);
    }

    private onDialogActionListener listener;

    /**
     * Use this overload rather than the plain show, because the click handler calls the listener
     * without checking it; the tag lets the fragment be found again.
     */
    public void show(FragmentManager fm, onDialogActionListener listener) {
        this.listener = listener;
        show(fm, "VideoPreview");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tafsir_dialog, container, false);
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any id other than surahBtn counts as tafsir, and the listener is told before
                // dismiss runs.
                listener.onDimiss(v.getId() == R.id.surahBtn ? "meaning" : "tafsir");
                dismiss();
            }
        };
        view.findViewById(R.id.surahBtn).setOnClickListener(choose);
        view.findViewById(R.id.tafsirBtn).setOnClickListener(choose);
        return view;
    }
}
