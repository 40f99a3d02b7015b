package com.nongar.add;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad controller: the ad network is not rebuilt here, so no ad ever loads. The
 * banner container stays empty and an interstitial request hands on to onAdClosed at once.
 */
public class AdControllerPanel_test {

    public AdControllerPanel_test(Context con) {
    }

    public void LoadAdaptiveBanner(Context con, LinearLayout container) {
    }

    public void showOnAdLoad(AdClickListener.CustomAdListener listener) {
        listener.onAdClosed();
    }
}
