package com.albebex.kalima.englishtafsir;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the meaning or the tafsir (the "tag" extra) of the surah whose Id is the "surah" extra. */
public class SurahActivity extends ReadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = showFrame("name");
        Cursor cursor = query("select meaning, tafsir from surahinfo where Id = ?",
                String.valueOf(getIntent().getIntExtra("surah", 0)));
        if (cursor.moveToFirst()) {
            // The tag is "meaning" or "tafsir", the name of the column to show.
            text.setText(cursor.getString(cursor.getColumnIndexOrThrow(getIntent().getStringExtra("tag"))));
        }
        cursor.close();
    }
}
