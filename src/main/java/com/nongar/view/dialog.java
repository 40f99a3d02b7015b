package com.nongar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class dialog {
    /** Shows the layout in a dialog of the given size at the bottom of the screen, offset by x and y. */
    public static Dialog showBottomDialog(Context con, int layout, int width, int height, int x, int y) {
        Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = width;
        params.height = height;
        params.x = x;
        params.y = y;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        return dialog;
    }
}
