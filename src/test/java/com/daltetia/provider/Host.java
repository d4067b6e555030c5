package com.daltetia.provider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.vellalia.server.StubServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The host's part, shared by the tests and the example: the stub server, the game's activity
 * launched from the manifest, and what reaches the game.
 */
public class Host {
    public static StubServer server;

    /**
     * Starts the stub server, launches the game's activity (granted: with READ_PHONE_STATE) and
     * waits until start-up is done: init refused, or the login reply, the ad adapters and the first
     * video preload are in, so that no start-up reply lands in a later test.
     */
    public static ActivityController<BaseGravityActivity> launch(boolean granted) throws IOException {
        server = StubServer.start();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        ActivityController<BaseGravityActivity> controller = Robolectric.buildActivity(BaseGravityActivity.class).setup();
        await(() -> logged("GMInf", "/init failed") || logged("TTAdSdk", "init") && logged("LY_SDK", "result"));
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Answers the exit prompt that is showing with button, e.g. DialogInterface.BUTTON_POSITIVE. */
    public static void answerExitPrompt(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Each message that reached the game so far. */
    public static List<String> messages() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Whether the game got callback with data that holds text. */
    public static boolean sent(String callback, String text) {
        return messages().stream().map(m -> {
            try {
                return new JSONObject(m.substring(m.indexOf('{')));
            } catch (JSONException e) {
                throw new AssertionError(m, e);
            }
        }).anyMatch(m -> m.optString("name").equals(callback) && m.optString("data").contains(text));
    }

    public static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    public static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }
}
