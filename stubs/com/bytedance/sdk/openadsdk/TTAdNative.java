/*
 * Every load here answers on the main looper without a network request, unlike the real client. An
 * empty or null code id gives onError 40006, and any other id gives an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's client (not served). A load with a code id answers with an ad, one
 * without answers onError; either answer comes later on the main looper, as a network's would.
 */
public class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface InteractionAdListener extends ErrorListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface BannerAdListener extends ErrorListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(adSlot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        answer(adSlot, listener, () -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        answer(adSlot, listener, () -> listener.onBannerAdLoad(new TTBannerAd(mContext)));
    }

    private static void answer(AdSlot adSlot, ErrorListener listener, Runnable load) {
        MAIN.post(() -> {
            if (adSlot.mCodeId == null || adSlot.mCodeId.isEmpty()) {
                listener.onError(40006, "no code id");
            } else {
                load.run();
            }
        });
    }
}
