/*
 * Runs the game's calls in order against a launched host: a rewarded video, an interstitial, a
 * banner, an event and the exit prompt. It waits for each expected message before the next step.
 * Then it builds the demo activity and taps its reward button.
 */
package com.daltetia.provider;

import static com.daltetia.provider.Host.await;
import static com.daltetia.provider.Host.count;
import static com.daltetia.provider.Host.sent;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.daltetia.provider.basegravity.LYServiceProvider;
import com.daltetia.rollball.R;
import com.vellalia.sdk.OutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, kept out of the test run (mvn test -Dtest=Example): the host's part, printing every
 * log line, then each message the game received.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Host.launch(true);
        LYServiceProvider game = LYServiceProvider.GetInstance();
        game.OpenRewardVideoAd("VIDEO_AD_1");
        // Blocks until the close message for this position has been sent, so that the interstitial
        // doesn't overlap the video.
        await(() -> sent("OnRewardVideoAdPlayClose", "VIDEO_AD_1"));
        game.ShowInteractionAd("INTER_AD_1");
        await(() -> sent("OnInteractionAdAdDismiss", "Close"));
        game.ShowBannerAd("BANNER_AD_1");
        game.Event("level_start");
        game.SystemExitGame();
        // Cancelling keeps the game running for the demo part below.
        Host.answerExitPrompt(DialogInterface.BUTTON_NEGATIVE);
        await(() -> sent("OnExitGameCancel", "false"));

        OutActivity demo = Robolectric.buildActivity(OutActivity.class).setup().get();
        // A count of 2 means the demo activity has started the ad client once more, after the
        // game's start.
        await(() -> count("TTAdSdk", "init") == 2);
        // Runs the queued main-thread work, such as ad table setup posted through runOnUiThread,
        // before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        demo.findViewById(R.id.btnAward).performClick();
        // Waits for a second playFinished log line, the first coming from the game's video.
        await(() -> count("qd", "playFinished") == 2);

        System.out.println("\nThe game received:");
        Host.messages().forEach(System.out::println);
    }
}
