/*
 * Loads interstitials and banners through the network's ad client and shows them on the activity
 * given to init, so init must run before any show, since both shows use the mTTAdNative and
 * mActivity it sets. Each ad is loaded on demand and displayed as soon as its load listener fires.
 * A SHOW event goes to MobAd's server log only once the ad is actually on screen. Clicks and
 * dismissals go to the caller's InterAdCallback, while load errors are only printed.
 */
package com.vellalia.ad.csj;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.vellalia.ad.InterAdCallback;
import com.vellalia.ad.MobAd;

/**
 * Interstitial and banner adapter. init creates the network's ad client, mTTAdNative, which
 * CSJVMobAd loads its videos with too.
 */
public class CSJMobAd {
  /**
   * The sdk name that MobAd.log sends with each show event.
   */
  public static String SDK = "csj";
  public static TTAdNative mTTAdNative;
  private static CSJMobAd instance;
  private Activity mActivity;
  /**
   * The banner currently attached, kept so that the next loaded banner can detach it first; null
   * until a banner loads.
   */
  private View mBannerView;

  public static CSJMobAd getInstance() {
    if (instance == null) {
      synchronized (CSJMobAd.class) {
        instance = new CSJMobAd();
      }
    }
    return instance;
  }

  public void init(Activity activity, String appId) {
    mActivity = activity;
    TTAdSdk.init(activity.getApplicationContext(), appId);
    // Each init replaces the static client, so a second init also swaps the client that later
    // loads use.
    mTTAdNative = TTAdSdk.createAdNative(activity);
  }

  /**
   * Loads an interstitial and shows it as soon as it arrives; a failed load shows nothing.
   */
  public void showInterAd(String posId, final String adId, final InterAdCallback adCallback) {
    // posId is the codeId from MobAd's position table; the slot asks for a 600 by 600 image.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).setImageAcceptedSize(600, 600).build();
    mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
      @Override
      public void onError(int code, String message) {
        System.out.println("========CSJ====inter code" + code + "message=" + message);
      }

      @Override
      public void onInteractionAdLoad(TTInteractionAd ad) {
        // The listener is set before showInteractionAd so that this display's onAdShow reaches it.
        ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
          @Override
          public void onAdShow() {
            MobAd.log(SDK, adId, MobAd.AD_LOG_STATUS_SHOW);
          }

          @Override
          public void onAdClicked() {
            adCallback.onClick();
          }

          @Override
          public void onAdDismiss() {
            adCallback.onClose();
          }
        });
        ad.showInteractionAd(mActivity);
      }
    });
  }

  /**
   * Loads a banner and lays it over the bottom of the game's view, in place of the one shown before.
   */
  public void showBanner(String posId, final String adId) {
    // Requests a 640 by 100 image for the banner strip.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).setImageAcceptedSize(640, 100).build();
    mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
      @Override
      public void onError(int code, String message) {
        System.out.println("========CSJ====banner code" + code + "message=" + message);
      }

      @Override
      public void onBannerAdLoad(TTBannerAd ad) {
        // The old banner may already be detached, and removeView has to be called on its actual
        // parent, hence the getParent check.
        if (mBannerView != null && mBannerView.getParent() != null) {
          ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
        }
        mBannerView = ad.getBannerView();
        // The banner goes over the existing content as a full-width, content-high frame child
        // aligned to the bottom.
        mActivity.addContentView(mBannerView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        MobAd.log(SDK, adId, MobAd.AD_LOG_STATUS_SHOW);
      }
    });
  }
}
