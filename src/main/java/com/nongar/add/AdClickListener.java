package com.nongar.add;

public class AdClickListener {
    /** Told when an interstitial has closed, so the screen it held back can open. */
    public interface CustomAdListener {
        void onAdClosed();
    }
}
