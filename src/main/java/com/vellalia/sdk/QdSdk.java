/*
 * Singleton on top of QdSdkBase that adds analytics and ad routing to its lifecycle hooks, reading
 * keys from the inherited mJSONObject. init(Application) starts AppLog and Umeng. onCreate reports
 * a register event, starts the Umeng game agent and starts the tracking SDK, asking first for
 * phone-state permission when targetSdk is 23 or higher. setMobad stores the MobAd and, on the UI
 * thread, configures it with the CSJMobAd and CSJVMobAd singletons. showVideoAd routes through
 * that MobAd and reports a purchase event on each finished play. onExit wraps the caller's exit
 * callback so tracking is shut down and the activity finished first.
 */
package com.vellalia.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.ad.csj.CSJMobAd;
import com.vellalia.ad.csj.CSJVMobAd;
import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.per.LeyoPermissions;
import com.vellalia.per.OnPermission;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.List;

public class QdSdk extends QdSdkBase {
    private static QdSdk instance;
    private String TAG = "qd";
    /**
     * Assigned only by setMobad; showVideoAd calls it without a check, so setMobad must come
     * first.
     */
    private MobAd mMobAd;


    public static QdSdk getInstance() {
        if (instance == null) {
            synchronized (QdSdk.class) {
                instance = new QdSdk();
            }
        }
        return instance;
    }


    /**
     * Only logs; the value is not kept.
     */
    public void setOaid(String oaid) {
        Log.e(TAG, "setOaid.........." + oaid);
    }

    /**
     * Returns a two-element array of device id and MAC. Elements stay null when context is null or
     * a lookup throws; for example, if getMac throws, index 0 keeps the id and index 1 stays null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        GameReportHelper.onEventRegister("wechat", true);
        Log.e(TAG, "onCreate: onEventRegister..........");
        // Uses the mActivity available after super.onCreate, not the activity parameter.
        UMGameAgent.init(mActivity);

        // Each log line calls getTestDeviceInfo again, so both values are looked up twice.
        Log.e(TAG, "onCreate getTestDeviceInfo.........." + getTestDeviceInfo(mActivity)[0]);
        Log.e(TAG, "onCreate getTestDeviceInfo.........." + getTestDeviceInfo(mActivity)[1]);

        // From API 23 phone-state permission is granted at run time, so it is requested first;
        // below that, tracking starts at once.
        if (mActivity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            requsetPermission();
        } else {
            TrackingUtil.initTrackingSDK(mActivity.getApplication(), mJSONObject.optString("tracking_appkey"), QdSdk.getInstance().getQd());
        }
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // With no config loaded, neither AppLog nor Umeng is started.
        if (mJSONObject != null) {
            InitConfig config = new InitConfig(mJSONObject.optString("toutiao_appid"), getInstance().getQd());
            config.setUriConfig(0);
            // Logging is switched off before AppLog.init.
            AppLog.setEnableLog(false);
            config.setEnablePlay(true);
            AppLog.init(application, config);
            UMConfigure.init(application, mJSONObject.optString("umeng_appkey"), getInstance().getQd(), UMConfigure.DEVICE_TYPE_PHONE, "");

        }

    }
    private void requsetPermission() {
        // Tracking SDK is initialised whether or not the permission is granted
        LeyoPermissions.with(mActivity)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void noPermission(List<String> permissions, boolean doNotAskAgain) {
                        TrackingUtil.initTrackingSDK(mActivity.getApplication(), mJSONObject.optString("tracking_appkey"), QdSdk.getInstance().getQd());
                    }

                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        TrackingUtil.initTrackingSDK(mActivity.getApplication(), mJSONObject.optString("tracking_appkey"), QdSdk.getInstance().getQd());

                    }
                });

    }

    @Override
    public void sendEvent(String... param) {
        super.sendEvent(param);
        Log.e(TAG, "sendEvent.........." + param.length);
        // At least one argument is needed. Example: sendEvent("level", "3") sends event "level"
        // with "3"; sendEvent("start") sends "start" alone; arguments past the second are dropped.
        if (param.length > 1) {
            MobclickAgent.onEvent(mActivity, param[0], param[1]);
        } else {
            MobclickAgent.onEvent(mActivity, param[0]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the Umeng game agent's session in step with the activity lifecycle, paired with
        // onPause.
        UMGameAgent.onResume(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(mActivity);
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public void onExit(LcaoExitCallback callback) {
        // On Exit this shuts tracking down and finishes the activity, then hands on to the
        // caller's Exit; Cancel hands on to the caller's Cancel.
        super.onExit(new LcaoExitCallback() {
            @Override
            public void Exit() {
                // Order on exit: tracking shut down, activity finished, then the caller's Exit.
                TrackingUtil.exitSDK();
                mActivity.finish();
                callback.Exit();
            }

            @Override
            public void Cancel() {
                callback.Cancel();
            }
        });
    }

    @Override
    public void setMobad(final MobAd mobad) {
        // mMobAd is set at once, but MobAd setup runs later on the UI thread, so a showVideoAd
        // right after may reach a MobAd not yet set up.
        mMobAd = mobad;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the package lookup fails, the catch skips init and provider registration.
                    String version = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).versionName; //获取版本名
                    mobad.init(mActivity, mJSONObject.optString("GM_AD_URL"), mJSONObject.optString("cid"), version);
                    mobad.setDups(1001);
                    // Hands the CSJMobAd and CSJVMobAd singletons to MobAd.
                    mobad.setMobAdSdk(CSJMobAd.getInstance(),
                            CSJVMobAd.getInstance());//播放视频广告

                    System.out.println("----coming to setMobad----");

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //视频广告
    @Override
    public void showVideoAd(String posId, final MixedAdCallback mixedAdCallback) {
        Log.e(TAG, "showVideoAd.........." + posId);
        // Every event is logged and then forwarded; mixedAdCallback is used without a null check,
        // so callers must pass one.
        mMobAd.showVideoAd(posId, new MixedAdCallback() {
            @Override
            public void videoLoad() {
                Log.e(TAG, "videoLoad..........");
                mixedAdCallback.videoLoad();
            }

            @Override
            public void videoStart() {
                Log.e(TAG, "videoStart..........");
                mixedAdCallback.videoStart();
            }

            @Override
            public void videoClick() {
                Log.e(TAG, "videoClick..........");
                mixedAdCallback.videoClick();
            }

            @Override
            public void playFinished() {
                Log.e(TAG, "playFinished..........");
                // Reported with the same fixed values on every finished play, before the caller is
                // told.
                GameReportHelper.onEventPurchase("gift", "DoubleIncome",
                        "001", 2, "wechat", "¥", true, 1);
                mixedAdCallback.playFinished();
            }

            @Override
            public void playFaild(String errMsg) {
                Log.e(TAG, "playFaild..........");
                mixedAdCallback.playFaild(errMsg);
            }
        });
    }
}
