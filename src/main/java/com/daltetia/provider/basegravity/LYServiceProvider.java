/*
 * Bridges a Unity game to the QdSdk and GMInf SDK singletons through one lazily created instance
 * that holds the activity and the application context. It initialises the SDK, shows interstitial,
 * banner and rewarded-video ads, and sends analytics events. SDK callbacks become JSON text from
 * AdsOpenResult or AdLoadingStatusChanged via ToJson, are wrapped by Utility.GetJavaMessage with
 * an event name, and go to Unity through UnityPlayer.UnitySendMessage. OnApplicationCreate must
 * run before OnActivityStart, because initialisation reads its settings from the context that only
 * the first call stores.
 */
package com.daltetia.provider.basegravity;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.daltetia.minigame.common.AndroidUtility;
import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;
import com.daltetia.provider.BaseGravityActivity;
import com.vellalia.ad.InterAdCallback;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.callback.GmInitCallback;
import com.vellalia.callback.LoginCallback;
import com.vellalia.sdk.GMInf;
import com.vellalia.sdk.LeyoInfo;
import com.vellalia.sdk.QdSdk;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class LYServiceProvider {
    /**
     * The Unity GameObject name and, below it, the method name that every notification from this
     * class targets; both must match the names used on the Unity side.
     */
    public static final String TargetGameObject = "GravityServiceProvider";
    public static final String TargetMethod = "NotifyCallback";

    /**
     * Created on the first GetInstance call and, being static, kept for the life of the process.
     */
    private static LYServiceProvider instance;

    /**
     * Holds the success flag from the GMInf init callback; it stays false until that callback
     * reports true.
     */
    private boolean gmInit = false;
    private BaseGravityActivity mainActivity;
    /**
     * Application context stored by OnApplicationCreate; gmInit reads its three settings through
     * it.
     */
    private Context mainContext;

    private LYServiceProvider() { }

    public static LYServiceProvider GetInstance() {
        if (instance == null) {
            instance = new LYServiceProvider();
        }
        return instance;
    }

    /**
     * Call from the Application before any activity starts, so the context is set by the time
     * OnActivityStart triggers gmInit.
     */
    public void OnApplicationCreate(Application app) {
        mainContext = app;

        QdSdk.getInstance().init(app);
    }

    public void RequestPermissionIfNecessary() {
        //Nothing to do
    }

    /**
     * Called from BaseGravityActivity.onCreate; the stored activity is later used by
     * SystemExitGame, gmInit and getApplicationName.
     */
    public void OnActivityStart(BaseGravityActivity activity) {
        mainActivity = activity;
        gmInit();
    }

    /**
     * Needs OnActivityStart to have run, since the exit prompt is shown by the stored activity.
     */
    public void SystemExitGame() {
        mainActivity.OnExitApp();
    }

    /**
     * Unity receives OnGameExit with the text true or false; a null result would throw on
     * toString.
     */
    public void OnExitGame(Boolean result) {
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnGameExit", result.toString()));
    }
    
    /**
     * Copies the MD5 key, TEA key and server settings into the LeyoInfo singleton before
     * GMInf.init uses it, so both mainContext and mainActivity must already be set.
     */
    private void gmInit() {
        String md5Key = AndroidUtility.GetMetaDataAsString(mainContext, "LY_MD5_KEY");
        String teaKey = AndroidUtility.GetMetaDataAsString(mainContext, "LY_TEA_KEY");
        String serverUrl = AndroidUtility.GetMetaDataAsString(mainContext, "LY_SERVER");

        GMInf gmInf = GMInf.getInstance();
        LeyoInfo info = LeyoInfo.getInstance();

        info.setMd5Key(md5Key);
        info.setTeaKey(teaKey);
        info.setServerUrl(serverUrl);
        gmInf.init(mainActivity, info, new GmInitCallback() {
            public void initSdk(boolean isInited) {
                gmInit = isInited;
                // On failure neither login nor the MobAd hookup happens, and nothing here retries
                // the init.
                if(isInited){
                    login();
                    QdSdk.getInstance().setMobad(MobAd.getInstance());
                }
            }
        });
    }

    /**
     * The login result JSON is only logged and is not forwarded to Unity.
     */
    public void login() {
        GMInf.getInstance().login(new LoginCallback() {
            @Override
            public void onResult(JSONObject object) {
                Log.e("LY_SDK", "result: " + object);
            }
        });
    }

    /**
     * Only the close is reported to Unity, as OnInteractionAdAdDismiss with status Close and no
     * adID set; clicks are ignored.
     */
    public void ShowInteractionAd(final String slotID) {
        QdSdk.getInstance().showInterAd(slotID, new InterAdCallback() {

            @Override
            public void onClose() {
                AdsOpenResult result = new AdsOpenResult();
                result.status = AdOpenStatus.Close;
                OnInteractionAdAdDismiss(result);
            }

            @Override
            public void onClick() {

            }
        });
    }

    public void LoadInteractionAd(String slotID) {
    }

    public void ShowBannerAd(String slotID) {
        QdSdk.getInstance().showBanner(slotID);
    }

    public void LoadBannerAd(String bannerAD) {
    }

    public void CloseBannerAd() {
    }

    /**
     * Reports ready without asking the SDK; CheckRewardVideoAdIsReady and IsExitGame likewise
     * always return true.
     */
    public boolean IsBannerAdReady() {
        return true;
    }

    public void ExitGame() {
    }

    public boolean CheckRewardVideoAdIsReady(String key) {
        return true;
    }

    public void LoadRewardVideoAd(String key) {
    }

    /**
     * Every callback that reaches Unity carries key as adID, so Unity can match the events to this
     * request.
     */
    public void OpenRewardVideoAd(final String key) {
        QdSdk.getInstance().showVideoAd(key, new MixedAdCallback() {

            @Override
            public void videoLoad() {
                // A video load is reported as a Success status change for the same key.
                AdLoadingStatusChanged r = new AdLoadingStatusChanged();
                r.adID = key;
                r.status = AdLoadStatus.Success;
                OnAdLoadingStatusChanged(r);
            }

            @Override
            public void videoStart() {
                Debug.Log("Start rewarded video");
            }

            @Override
            public void videoClick() {
                Debug.Log("Click rewarded video");
            }

            // A finished play sends two messages in this order: the reward verification, then the
            // close, both carrying the same key.
            @Override
            public void playFinished() {
                AdsOpenResult result = new AdsOpenResult();
                result.adID = key;
                result.status = AdOpenStatus.Reward;
                OnRewardVideoAdPlayRewardVerify(result);

                AdsOpenResult closeResult = new AdsOpenResult();
                closeResult.adID = key;
                closeResult.status = AdOpenStatus.Close;
                OnRewardVideoAdPlayClose(closeResult);
            }

            // A failure carries the SDK message in msg and sends no close event afterwards.
            @Override
            public void playFaild(String msg) {
                AdsOpenResult result = new AdsOpenResult();
                result.adID = key;
                result.status = AdOpenStatus.Fail;
                result.msg = msg;
                OnRewardVideoAdPlayFailed(result);
            }
        });
    }

    public void Event(String name) {
        QdSdk.getInstance().sendEvent(name);
    }

    public void EventLabel(String name, String label) {
        QdSdk.getInstance().sendEvent(name, label);
    }

    public boolean IsExitGame() {
        return true;
    }

    /**
     * Reached from the Cancel branch of the exit prompt; Unity gets OnExitGameCancel with the
     * payload false.
     */
    public void OnCancelExitGame() {
        Debug.Log("OnCancelExitGame: ");
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnExitGameCancel", "false"));
    }

    /**
     * This and each notifier below follow the same steps: serialise with ToJson, log, then send to
     * Unity under the event name matching the method.
     */
    public void OnAdLoadingStatusChanged(AdLoadingStatusChanged r) {
        String advertisement = r.ToJson();
        Debug.Log("OnAdsStatusChanged: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnAdsStatusChanged", advertisement));
    }

    public void OnRewardVideoAdPlayFailed(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnRewardVideoAdPlayFailed: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnRewardVideoAdPlayFailed", advertisement));
    }

    public void OnRewardVideoAdPlayEnd(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnRewardVideoAdPlayEnd: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnRewardVideoAdPlayEnd", advertisement));
    }

    public void OnRewardVideoAdPlayClose(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnRewardVideoAdPlayClose: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnRewardVideoAdPlayClose", advertisement));
    }

    public void OnRewardVideoAdPlayRewardVerify(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnRewardVideoAdPlayRewardVerify: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnRewardVideoAdPlayRewardVerify", advertisement));
    }

    private void OnInteractionAdAdDismiss(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnInteractionAdAdDismiss: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnInteractionAdAdDismiss", advertisement));
    }

    private void OnInteractionAdAdShow(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnInteractionAdAdShow: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnInteractionAdAdShow", advertisement));
    }

    private void OnInteractionAdAdRender(AdsOpenResult r) {
        String advertisement = r.ToJson();
        Debug.Log("OnInteractionAdAdRender: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnInteractionAdAdRender", advertisement));
    }

    private void OnInterstitialAdLoad(AdLoadingStatusChanged r) {
        String advertisement = r.ToJson();
        Debug.Log("OnInterstitialAdLoad: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnInterstitialAdLoad", advertisement));
    }

    private void OnBannerAdLoad(AdLoadingStatusChanged r) {
        String advertisement = r.ToJson();
        Debug.Log("OnBannerAdLoad: " + advertisement);
        UnityPlayer.UnitySendMessage(TargetGameObject, TargetMethod, Utility.GetJavaMessage("OnBannerAdLoad", advertisement));
    }

    /**
     * Looks up the label of the activity's own package through the application context's
     * PackageManager; flags of 0 request no extra ApplicationInfo data.
     */
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = mainActivity.getApplicationContext()
                    .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    mainActivity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }
}
