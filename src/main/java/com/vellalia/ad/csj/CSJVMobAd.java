/*
 * Wraps one rewarded-video ad slot as a lazily created singleton that keeps at most one loaded ad.
 * init stores the activity, slot id and screen orientation, and preloads an ad if the shared
 * CSJMobAd.mTTAdNative loader exists. showVideoAd plays the stored ad once and drops it, or, with
 * nothing stored, starts a load that only reports videoLoad, so a later showVideoAd call plays it.
 * Load and playback events go to the callback from the most recent showVideoAd, and a completed
 * video preloads the next one. Showing uses the activity stored by init, so init comes first.
 */
package com.vellalia.ad.csj;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.ad.VideoMobAdInf;

public class CSJVMobAd implements VideoMobAdInf {
  public static String SDK = "csj";
  public static String TAG = "CSJVMobAd";
  /**
   * Single shared instance handed out by getInstance.
   */
  private static CSJVMobAd instance;
  private static Activity mActivity;
  /**
   * Null until the first showVideoAd, so events from a preload started by init are not reported to
   * anyone.
   */
  MixedAdCallback _adCallback;
  String mAdId;
  String mPosId;
  private TTRewardVideoAd mttRewardVideoAd;
  int orientation;
  // Failed loads since the last successful one; only the first failure is retried.
  int failedLoads;

  /**
   * Returns the shared instance, creating it on the first call.
   */
  public static CSJVMobAd getInstance() {
    if (instance == null) {
      synchronized (CSJVMobAd.class) {
        instance = new CSJVMobAd();
      }
    }
    return instance;
  }

  @Override
  public String getSDK() {
    return SDK;
  }

  /**
   * This overload does nothing; the slot id and activity are set only by init(Activity, String).
   */
  @Override
  public void init(Activity activity) {

  }

  @Override
  public void init(Activity activity, String posId) {
    mActivity = activity;
    mPosId = posId;

    // Orientation is read once here and not updated later, so after a rotation requests still ask
    // for the orientation from init time.
    if (mActivity.getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_PORTRAIT) {
      orientation = TTAdConstant.VERTICAL;
    } else {
      orientation = TTAdConstant.HORIZONTAL;
    }

    System.out.println("视频播放形式........." + orientation);
    // Without the loader no preload happens; a later showVideoAd loads instead.
    if (CSJMobAd.mTTAdNative != null) {

      loadVideoAd();
    }

  }

  @Override
  public void showVideoAd(String posId, String adId, MixedAdCallback adCallback) {
    _adCallback = adCallback;
    mPosId = posId;
    mAdId = adId;
    System.out.println("================视频id================" + posId);
    if (mttRewardVideoAd != null) {
      //在获取到广告后展示
      mttRewardVideoAd.showRewardVideoAd(mActivity);
      // Clearing the reference keeps one ad from being shown twice; the next showVideoAd finds
      // nothing stored and starts a load.
      mttRewardVideoAd = null;
    } else {
      if (CSJMobAd.mTTAdNative != null) {
        // The ad loaded here is not shown; onRewardVideoAdLoad stores it and reports videoLoad,
        // and the next showVideoAd plays it.
        loadVideoAd();
      }
    }
  }

  /**
   * Builds a request from mPosId and orientation and hands the result to the listener, which
   * stores the ad in mttRewardVideoAd.
   */
  private void loadVideoAd() {
    //创建广告请求参数AdSlot
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(mPosId) //广告位id
        .setSupportDeepLink(true)
        .setAdCount(2)
        .setImageAcceptedSize(1080, 1920)
        .setRewardName("钻石") //奖励的名称
        .setRewardAmount(3)   //奖励的数量
        .setUserID("")//用户id
        .setOrientation(orientation)//设置横竖屏
        .setMediaExtra("") //用户透传的信息
        .build();
    System.out.println("=======adSlot======="+adSlot);

    //请求广告，对请求回调的广告作渲染处理
    CSJMobAd.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
      @Override
      public void onError(int code, String message) {

        System.out.println("========CSJV====code" + code + "message=" + message);
        // The first failure since the last successful load starts one more request, then every
        // failure is reported.
        if (failedLoads++ == 0) {
          loadVideoAd();
        }
        // Failure is reported even when a retry was just started. Example: first error,
        // failedLoads 0 to 1, retry and playFaild; retry errors, 1 to 2, only playFaild.
        if (_adCallback != null) {
          _adCallback.playFaild(message);
        }
      }

      //视频广告加载后,视频资源缓存到本地的回调
      @Override
      public void onRewardVideoCached() {
        System.out.println("========CSJV====onRewardVideoCached");
      }

      @Override
      public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        // Replaces any ad stored earlier.
        mttRewardVideoAd=ad;
        // Resetting lets the next run of failures get its one retry again.
        failedLoads = 0;

        System.out.println("========CSJV--loaded");

        if (_adCallback != null) {
          _adCallback.videoLoad();
        }

        //视频广告的交互
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

          @Override
          public void onAdShow() {
            MobAd.log(CSJMobAd.SDK, mAdId, MobAd.AD_LOG_STATUS_SHOW);
              //统计广告查看量
            System.out.println("========CSJV====show");
            if (_adCallback != null) {
              _adCallback.videoStart();
            }
          }
          @Override
          public void onAdVideoBarClick() {
            System.out.println("========CSJV====onAdVideoBarClick");
            if (_adCallback != null) {
              _adCallback.videoClick();
            }
          }

          @Override
          public void onAdClose() {
            //广告被关闭的回调
            System.out.println("========CSJV====关闭");
            if (_adCallback != null) {
              // playFinished is sent on every close, also after onSkippedVideo; onRewardVerify
              // only prints.
              _adCallback.playFinished();
            }

          }

          @Override
          public void onVideoComplete() {
            //视频广告播放完毕的回调，预加载下一条
            System.out.println("========CSJV====播放完成");

            // Preloads the next ad; mttRewardVideoAd was already cleared when this one was shown.
            loadVideoAd();

          }

          @Override
          public void onVideoError() {
            //视频广告播放失败的回调
            System.out.println("========CSJV====onVideoError");
            if (_adCallback != null) {
              _adCallback.playFaild("");
            }
          }

          @Override
          public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            //广告奖励发放的校验结果
            System.out.println("========CSJV====onRewardVerify");

          }

          @Override
          public void onSkippedVideo() {
            //跳过视频广告的回调
          }
        });
      }
    });
  }

  /**
   * Returns true whether or not an ad is stored.
   */
  @Override
  public boolean canPlay() {
    return true;
  }

  @Override
  public void onPause() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void onExit() {

  }

}
