/*
 * Checks the game's calls on a Robolectric host. The exit prompt either finishes the activity,
 * kills the process and ends tracking, or keeps the game and reports the cancel. Extra views go
 * onto and off the player view. Events are forwarded with the activity as context, and two queries
 * answer. Each test launches the host first, since the provider acts on the launched activity.
 */
package com.daltetia.provider;

import static com.daltetia.provider.Host.answerExitPrompt;
import static com.daltetia.provider.Host.launch;
import static com.daltetia.provider.Host.logged;
import static com.daltetia.provider.Host.sent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.provider.basegravity.LYServiceProvider;
import com.umeng.analytics.MobclickAgent;
import com.vellalia.sdk.QdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /**
     * A singleton, so every test drives the same provider, bound to whichever activity the last
     * launch created.
     */
    private final LYServiceProvider provider = LYServiceProvider.GetInstance();

    @Test
    public void exitConfirmFinishesTheGame() throws Exception {
        BaseGravityActivity activity = launch(true).get();
        provider.SystemExitGame();
        answerExitPrompt(DialogInterface.BUTTON_POSITIVE);
        // Confirming must both finish the activity and kill the process; ShadowProcess records the
        // kill instead of performing it.
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        // The tracking session has to be closed on the way out.
        assertTrue(logged("Tracking", "session end"));
    }

    @Test
    public void exitCancelAndExitResultReachTheGame() throws Exception {
        BaseGravityActivity activity = launch(true).get();
        provider.SystemExitGame();
        answerExitPrompt(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(sent("OnExitGameCancel", "false"));
        // The exit result is reported to the game separately from the prompt's cancel message.
        provider.OnExitGame(true);
        assertTrue(sent("OnGameExit", "true"));
    }

    @Test
    public void extraViewsGoOnAndOffThePlayerView() throws Exception {
        BaseGravityActivity activity = launch(true).get();
        // The player view is the first child of the content frame, and extra views are expected
        // directly on it.
        ViewGroup player = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View view = new View(activity);
        activity.AddExtraView(view);
        assertEquals(player, view.getParent());
        activity.RemoveExtraView(view);
        // Zero children means the extra view was the player's only child and is now gone.
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void eventsReachUmeng() throws Exception {
        BaseGravityActivity activity = launch(true).get();
        // The static mock only lasts for the try block, so verify sees just the two calls made
        // inside it.
        try (MockedStatic<MobclickAgent> agent = Mockito.mockStatic(MobclickAgent.class)) {
            provider.Event("level_start");
            provider.EventLabel("level_end", "3");
            agent.verify(() -> MobclickAgent.onEvent(activity, "level_start"));
            // EventLabel must reach the three-argument onEvent with its label.
            agent.verify(() -> MobclickAgent.onEvent(activity, "level_end", "3"));
        }
    }

    @Test
    public void queriesAnswer() throws Exception {
        launch(true);
        // The name comes from the app's label.
        assertEquals("Roll Ball", provider.getApplicationName());
        // A null activity yields a two-element array of nulls.
        assertArrayEquals(new String[2], QdSdk.getTestDeviceInfo(null));
    }
}
