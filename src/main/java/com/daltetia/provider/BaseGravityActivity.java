/*
 * Hosts the Unity player and forwards each Android lifecycle step to the QdSdk singleton after
 * calling the superclass, so the SDK follows the activity state as it changes. On creation it also
 * hands itself to LYServiceProvider, which starts GMInf initialisation and login. The exit flow
 * shows the SDK exit prompt, and the view helpers let other code place native views on the game
 * screen.
 */
package com.daltetia.provider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import com.daltetia.minigame.common.Debug;
import com.daltetia.provider.basegravity.LYServiceProvider;
import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.sdk.QdSdk;
import com.unity3d.player.UnityPlayerActivity;

public class BaseGravityActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Debug.Log("RollBallActivity onCreate");
        super.onCreate(savedInstanceState);

        //Init leyo sdk
        QdSdk.getInstance().onCreate(this);
        // Runs after QdSdk.onCreate, so the SDK already holds this activity when the provider
        // starts GMInf initialisation with it.
        LYServiceProvider.GetInstance().OnActivityStart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QdSdk.getInstance().onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QdSdk.getInstance().onDestory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QdSdk.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        QdSdk.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        QdSdk.getInstance().onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QdSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void OnExitApp() {
        // runOnUiThread lets a caller on any thread, such as SystemExitGame, show the SDK exit
        // prompt; Exit finishes the activity and then kills the process, while Cancel tells Unity
        // through the provider that the player stayed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QdSdk.getInstance().onExit(new LcaoExitCallback() {
                    @Override
                    public void Exit() {
                        BaseGravityActivity.this.finish();
                        Process.killProcess(Process.myPid());
                    }

                    @Override
                    public void Cancel() {
                        LYServiceProvider.GetInstance().OnCancelExitGame();
                    }
                });
            }
        });
    }

    /**
     * Appends the view as the last child of the Unity player view, so it is drawn after the game
     * view; RemoveExtraView takes the same view off again.
     */
    public void AddExtraView(View view) {
        mUnityPlayer.addView(view);
    }

    public void RemoveExtraView(View view) {
        mUnityPlayer.removeView(view);
    }
}
