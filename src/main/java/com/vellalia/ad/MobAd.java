package com.vellalia.ad;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.vellalia.ad.csj.CSJMobAd;
import com.vellalia.sdk.GMInf;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

/**
 * Fetches the ad position table from the ad server ({appId, positions: {key: {type, codeId, adId}}})
 * and shows each ad by its position key through the adapter of the position's type: "video",
 * "inter" or "banner". Shows are logged back to the server.
 */
public class MobAd {
    public static final int AD_LOG_STATUS_SHOW = 1;
    private static final String TAG = "MobAd";
    private static MobAd instance;
    private Activity mActivity;
    private String mUrl;
    private String mCid;
    private String mVersion;
    private int mDups;
    private JSONObject mPositions;
    private CSJMobAd mAdSdk;
    private VideoMobAdInf mVideoSdk;

    public static MobAd getInstance() {
        if (instance == null) {
            instance = new MobAd();
        }
        return instance;
    }

    public void init(Activity activity, String url, String cid, String version) {
        mActivity = activity;
        mUrl = url;
        mCid = cid;
        mVersion = version;
    }

    public void setDups(int dups) {
        mDups = dups;
    }

    /**
     * Fetches the position table off the UI thread, then starts the adapters on it: sdk first, since
     * it creates the ad client that videoSdk preloads the table's first video position with.
     */
    public void setMobAdSdk(CSJMobAd sdk, VideoMobAdInf videoSdk) {
        mAdSdk = sdk;
        mVideoSdk = videoSdk;
        final String url = mUrl + "?cid=" + Uri.encode(mCid) + "&version=" + Uri.encode(mVersion) + "&dups=" + mDups;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject table = new JSONObject(GMInf.http(url, null));
                    final JSONObject positions = table.getJSONObject("positions");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPositions = positions;
                            mAdSdk.init(mActivity, table.optString("appId"));
                            for (Iterator<String> keys = positions.keys(); keys.hasNext(); ) {
                                JSONObject position = positions.optJSONObject(keys.next());
                                if (position != null && "video".equals(position.optString("type"))) {
                                    mVideoSdk.init(mActivity, position.optString("codeId"));
                                    return;
                                }
                            }
                            mVideoSdk.init(mActivity);
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "no ad position table: " + e);
                }
            }
        }).start();
    }

    /**
     * A key the table lacks, or a call before the table arrived, fails at once through playFaild.
     */
    public void showVideoAd(String key, MixedAdCallback callback) {
        JSONObject position = position(key, "video");
        if (position == null) {
            callback.playFaild("no video ad position " + key);
        } else {
            mVideoSdk.showVideoAd(position.optString("codeId"), position.optString("adId"), callback);
        }
    }

    public void showInterAd(String key, InterAdCallback callback) {
        JSONObject position = position(key, "inter");
        if (position != null) {
            mAdSdk.showInterAd(position.optString("codeId"), position.optString("adId"), callback);
        }
    }

    public void showBanner(String key) {
        JSONObject position = position(key, "banner");
        if (position != null) {
            mAdSdk.showBanner(position.optString("codeId"), position.optString("adId"));
        }
    }

    /**
     * Sends one ad event of the given status to the ad server's log, off the UI thread.
     */
    public static void log(String sdk, String adId, int status) {
        MobAd mobAd = getInstance();
        final String url = mobAd.mUrl + "/log?sdk=" + Uri.encode(sdk) + "&adId=" + Uri.encode(adId)
                + "&status=" + status + "&cid=" + Uri.encode(mobAd.mCid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GMInf.http(url, null);
                } catch (IOException e) {
                    Log.e(TAG, "ad log not sent: " + e);
                }
            }
        }).start();
    }

    /**
     * The position under key when the table holds one of that type; else null, with a log line.
     */
    private JSONObject position(String key, String type) {
        JSONObject position = mPositions == null ? null : mPositions.optJSONObject(key);
        if (position != null && type.equals(position.optString("type"))) {
            return position;
        }
        Log.w(TAG, "no " + type + " ad position " + key);
        return null;
    }
}
