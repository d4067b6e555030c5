/*
 * Checks the game activity's start-up under Robolectric. Each test launches it through Host
 * against the in-process stub server, then reads the Android log for what each SDK wrote. The
 * cases are a granted launch, a key the server refuses, a denied phone-state permission, and
 * lifecycle calls reaching the Umeng game agent.
 */
package com.daltetia.provider;

import static com.daltetia.provider.Host.launch;
import static com.daltetia.provider.Host.logged;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;
import com.vellalia.per.LeyoPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void launchInitsLogsInAndSetsUpAds() throws Exception {
        launch(true);
        // The ad SDK stub logs the app id that init got, so this checks which id start-up passes
        // on, along with code 0 in the login reply.
        assertTrue(logged("LY_SDK", "\"code\":0") && logged("TTAdSdk", "appId=5001121"));
        assertTrue(logged("Tracking", "session start: com.daltetia.rollball appKey=rollball-tracking channel=official"));
    }

    @Test
    public void wrongKeyGivesNoLoginAndNoAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Changed before launch so that start-up reads the new key. The stub server checks every
        // sign against its own key and answers code 1 when the sign does not match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("LY_MD5_KEY", "wrong-key");
        launch(true);
        assertTrue(logged("GMInf", "/init failed"));
        // launch returns as soon as init is refused. The sleep and idle give any late login or ad
        // reply time to land before its absence is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("LY_SDK", "result"));
        assertFalse(logged("TTAdSdk", "init"));
    }

    @Test
    public void deniedPermissionStartsTracking() throws Exception {
        ActivityController<BaseGravityActivity> controller = launch(false);
        assertFalse(logged("Tracking", "session start"));
        // The denial is handed straight to the permissions fragment, which shows that tracking
        // starts even when the permission is refused.
        controller.get().getFragmentManager().findFragmentByTag(LeyoPermissions.FRAGMENT_TAG)
                .onRequestPermissionsResult(1024, new String[] {"android.permission.READ_PHONE_STATE"},
                        new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(logged("Tracking", "session start"));
    }

    @Test
    public void resumeAndPauseReachUMGameAgent() throws Exception {
        // The static mock records UMGameAgent calls only while it is open. launch's setup resumes
        // the activity and pause() then pauses it.
        try (MockedStatic<UMGameAgent> agent = Mockito.mockStatic(UMGameAgent.class)) {
            ActivityController<BaseGravityActivity> controller = launch(true).pause();
            agent.verify(() -> UMGameAgent.onResume(controller.get()));
            agent.verify(() -> UMGameAgent.onPause(controller.get()));
        }
    }
}
