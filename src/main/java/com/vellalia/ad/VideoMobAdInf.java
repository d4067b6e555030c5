package com.vellalia.ad;

import android.app.Activity;

/**
 * A rewarded-video ad network adapter, driven by MobAd.
 */
public interface VideoMobAdInf {
    String getSDK();

    void init(Activity activity);

    /** posId is the network's code id of the video position. */
    void init(Activity activity, String posId);

    void showVideoAd(String posId, String adId, MixedAdCallback adCallback);

    boolean canPlay();

    void onPause();

    void onResume();

    void onExit();
}
