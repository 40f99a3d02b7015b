package cn.xm.weidongjian.popuphelper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Stand-in for the popuphelper library: a focusable PopupWindow around the content view. */
public class PopupWindowHelper {
    private final PopupWindow popupWindow;

    public PopupWindowHelper(View contentView) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the popup with its top left corner on the anchor's. */
    public void showFromTop(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
