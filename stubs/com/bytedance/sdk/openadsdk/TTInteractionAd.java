package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for a loaded interstitial (not served): showing it shows it and closes it, later on
 * the main looper.
 */
public class TTInteractionAd {
    private AdInteractionListener mListener;

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.MAIN.post(() -> {
            mListener.onAdShow();
            mListener.onAdDismiss();
        });
    }
}
