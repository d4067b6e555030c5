/*
 * Runs the demo activity against the stub server. Once the ad SDK has initialised, Enter on the
 * reward button plays a video through. Back then raises an exit prompt, and its positive button
 * finishes the activity.
 */
package com.vellalia.sdk;

import static com.daltetia.provider.Host.answerExitPrompt;
import static com.daltetia.provider.Host.await;
import static com.daltetia.provider.Host.logged;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.daltetia.rollball.R;
import com.vellalia.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutActivityTest {

    @Test
    public void demoPlaysVideoAndBackKeyExits() throws Exception {
        StubServer.start();
        OutActivity activity = Robolectric.buildActivity(OutActivity.class).setup().get();
        await(() -> logged("TTAdSdk", "init"));
        shadowOf(Looper.getMainLooper()).idle();
        // Key events go to the focused view, and a focused button clicks when Enter is released,
        // so both the press and the release are sent.
        activity.findViewById(R.id.btnAward).requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        await(() -> logged("qd", "playFinished"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerExitPrompt(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
