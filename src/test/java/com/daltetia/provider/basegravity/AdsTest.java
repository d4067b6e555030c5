/*
 * Drives the ad calls the game makes through LYServiceProvider and checks what comes back:
 * messages to the game in the log, ad logs the stub server recorded, and views added to the
 * activity. Each test launches first so the provider has its ad clients. One test calls the ad
 * client directly with an empty code id to take the failure path.
 */
package com.daltetia.provider.basegravity;

import static com.daltetia.provider.Host.await;
import static com.daltetia.provider.Host.count;
import static com.daltetia.provider.Host.launch;
import static com.daltetia.provider.Host.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.provider.BaseGravityActivity;
import com.daltetia.provider.Host;
import com.unity3d.player.UnityPlayer;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.csj.CSJVMobAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final LYServiceProvider provider = LYServiceProvider.GetInstance();

    @Test
    public void rewardedVideoRewardsAndClosesAndIsLogged() throws Exception {
        launch(true);
        // Clearing the log drops the start-up messages, so the checks and counts below see only
        // this test's.
        ShadowLog.clear();
        provider.OpenRewardVideoAd("VIDEO_AD_1");
        await(() -> sent("OnRewardVideoAdPlayClose", "\"adID\":\"VIDEO_AD_1\""));
        assertTrue(sent("OnRewardVideoAdPlayRewardVerify", "\"status\":\"Reward\""));
        // The ad log reaches the stub server later than the game's messages, so it is awaited
        // rather than checked at once.
        await(() -> Host.server.adLogs.contains("sdk=csj&adId=1001&status=1&cid=rollball"));
    }

    @Test
    public void videoWithNoAdHeldLoadsAndUnknownKeyFails() throws Exception {
        launch(true);
        ShadowLog.clear();
        provider.OpenRewardVideoAd("VIDEO_AD_1");
        provider.OpenRewardVideoAd("VIDEO_AD_1");
        shadowOf(Looper.getMainLooper()).idle();
        // The held ad plays once. The second call, with no ad held, loads one; the preload after
        // the video completes loads another: each load is reported.
        assertEquals(1, count(UnityPlayer.TAG, "OnRewardVideoAdPlayClose"));
        assertEquals(2, count(UnityPlayer.TAG, "OnAdsStatusChanged"));
        assertTrue(sent("OnAdsStatusChanged", "{\"adID\":\"VIDEO_AD_1\",\"status\":\"Success\"}"));
        // An id with no ad behind it is reported failed at once, with no looper run needed.
        provider.OpenRewardVideoAd("NO_SUCH_AD");
        assertTrue(sent("OnRewardVideoAdPlayFailed", "NO_SUCH_AD"));
    }

    @Test
    public void failedVideoLoadRetriesOnceAndReportsFailure() throws Exception {
        launch(true);
        MixedAdCallback callback = Mockito.mock(MixedAdCallback.class);
        CSJVMobAd.getInstance().showVideoAd("", "1001", callback);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Tasks run one at a time to pin the order. After the first there is playFinished, after
        // the second one failure, and after the third a second failure from the retry. The looper
        // is then idle, so there is no further retry.
        looper.runOneTask();
        Mockito.verify(callback).playFinished();
        looper.runOneTask();
        Mockito.verify(callback).playFaild("no code id");
        looper.runOneTask();
        Mockito.verify(callback, Mockito.times(2)).playFaild("no code id");
        assertTrue(looper.isIdle());
    }

    @Test
    public void interstitialCloseReachesGame() throws Exception {
        launch(true);
        provider.ShowInteractionAd("INTER_AD_1");
        await(() -> sent("OnInteractionAdAdDismiss", "\"status\":\"Close\""));
    }

    @Test
    public void bannerStandsOverGameView() throws Exception {
        BaseGravityActivity activity = launch(true).get();
        provider.ShowBannerAd("BANNER_AD_1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner goes into the content frame beside the player view, so two children mean it
        // has arrived. Child 1 is the stub's placeholder with the text AD.
        await(() -> content.getChildCount() == 2);
        assertEquals("AD", ((TextView) content.getChildAt(1)).getText().toString());
    }
}
