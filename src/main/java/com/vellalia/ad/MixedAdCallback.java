package com.vellalia.ad;

/**
 * Rewarded-video events, in the order an ad goes through them.
 */
public interface MixedAdCallback {
    void videoLoad();

    void videoStart();

    void videoClick();

    void playFinished();

    void playFaild(String msg);
}
