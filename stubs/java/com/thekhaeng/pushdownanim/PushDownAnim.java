/*
 * On ACTION_DOWN the view scales to 1 − px/width (4 dp at density 2 on a 200 px view gives 0.96);
 * other touch events restore 1.
 */
package com.thekhaeng.pushdownanim;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the pushdown-anim library: while pressed, the view shrinks by the given number of
 * dp (MODE_STATIC_DP); the click still goes to its listener.
 */
public class PushDownAnim {
    public static final int MODE_STATIC_DP = 0;

    private final View view;
    private float scalePx;

    private PushDownAnim(View view) {
        this.view = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float scale = 1f;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scale = 1f - scalePx / Math.max(v.getWidth(), 1);
                }
                v.animate().scaleX(scale).scaleY(scale).setDuration(50);
                return false;
            }
        });
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        return new PushDownAnim(view);
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * The mode is ignored: the value is always read as dp.
     */
    public PushDownAnim setScale(int mode, float scale) {
        scalePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scale, view.getResources().getDisplayMetrics());
        return this;
    }
}
