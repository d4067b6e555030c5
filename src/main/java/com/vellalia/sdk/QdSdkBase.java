package com.vellalia.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.vellalia.ad.InterAdCallback;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.callback.LcaoExitCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * What QdSdk builds on: the SDK config, the current activity, the exit prompt, and interstitials
 * and banners through MobAd. The lifecycle methods are hooks for subclasses.
 */
public abstract class QdSdkBase {
    /** The SDK config in the app's assets: toutiao_appid, umeng_appkey, tracking_appkey, GM_AD_URL, cid, channel. */
    public static final String CONFIG_ASSET = "qd_sdk_config.json";
    protected Activity mActivity;
    protected JSONObject mJSONObject;

    /**
     * Reads the SDK config into mJSONObject, which is null when the asset can't be read.
     */
    public void init(Application application) {
        try (InputStream in = application.getAssets().open(CONFIG_ASSET)) {
            mJSONObject = new JSONObject(GMInf.read(in));
        } catch (IOException | JSONException e) {
            Log.e("qd", "no SDK config: " + e);
            mJSONObject = null;
        }
    }

    /**
     * The channel named in the SDK config. Needs the config.
     */
    public String getQd() {
        return mJSONObject.optString("channel");
    }

    public void onCreate(Activity activity) {
        mActivity = activity;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestory() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void sendEvent(String... param) {
    }

    public abstract void setMobad(MobAd mobad);

    public abstract void showVideoAd(String posId, MixedAdCallback mixedAdCallback);

    public void showInterAd(String posId, InterAdCallback callback) {
        MobAd.getInstance().showInterAd(posId, callback);
    }

    public void showBanner(String posId) {
        MobAd.getInstance().showBanner(posId);
    }

    /**
     * The exit prompt, shown on the UI thread. It can't be dismissed without an answer: confirm
     * calls callback.Exit, cancel calls callback.Cancel.
     */
    public void onExit(final LcaoExitCallback callback) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mActivity)
                        .setMessage("确定要退出游戏吗？")
                        .setCancelable(false)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.Exit();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.Cancel();
                            }
                        })
                        .show();
            }
        });
    }
}
