/*
 * Shows an HTML credit dialog whose button reports "success" to a listener that setOnEventListener
 * must have set before the button is tapped.
 */
package com.nongar.EventListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

public class Event {
    private OnEventListener listener;

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * A dialog with the HTML message rendered and its links clickable, nine tenths of the given
     * width wide. Its button tells the listener "success".
     */
    public void alertBoxCredit(Context appContext, Context con, String title, String message, String button,
                               boolean cancelable, int width, int height) {
        // show() builds and displays the dialog before the lines below run, because the message
        // view and the window exist only once the dialog has been created.
        AlertDialog alert = new AlertDialog.Builder(con)
                .setTitle(title)
                .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback_("success");
                    }
                })
                .show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // Only the width is set, in whole pixels with integer division: 1080 gives 972 and 1085
        // gives 976; the height wraps the content.
        alert.getWindow().setLayout(width * 9 / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
