/*
 * Demo host activity built on UnityPlayerActivity. onCreate makes the window full screen with a
 * translucent status bar, uses the cutout area on Android P and above, inflates a layout with
 * three buttons, and starts QdSdk with this activity before giving it the MobAd singleton. Resume
 * and pause are forwarded to QdSdk. The first Back press starts QdSdk's exit flow, and this
 * activity finishes only when that flow calls Exit. The interstitial button only prints, and the
 * video button asks QdSdk for a rewarded video with a callback that ignores every event.
 */
package com.vellalia.sdk;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltetia.rollball.R;
import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.demo.UnityPlayerActivity;

public class OutActivity extends UnityPlayerActivity {
    // Setup activity layout
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Stored in a static field so the static showToast can reach it.
        mActivity=OutActivity.this;
        //新增透明状态栏API
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全面屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 设置专属属性
            lp.layoutInDisplayCutoutMode=WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_demo);
        initView();
        // QdSdk gets the activity before setMobad, which runs its ad setup through the activity
        // QdSdk holds.
        QdSdk.getInstance().onCreate(mActivity);
        QdSdk.getInstance().setMobad(MobAd.getInstance());
    }

    private void initView() {
        this.findViewById(R.id.btnShowInter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd("INTER_AD_1");
            }
        });
        this.findViewById(R.id.btnAward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoAd("VIDEO_AD_1");
            }
        });
        // The listener is empty, so exit is reached only through Back.
        this.findViewById(R.id.btnExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        QdSdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QdSdk.getInstance().onPause();
    }

    private String TAG = "qd";
    boolean isPlay=false;
    MediaPlayer mPlayer;
    private static Activity mActivity;
    private Boolean mIsPlayMusic;
    boolean isResume=false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(TAG, "dispatchKeyEvent");
        //拦截系统按键事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            onExit();
            // Consuming the press keeps the default Back handling from finishing the activity
            // before the exit flow decides.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void showInterstitialAd(String posId) {
        System.out.println("showInterstitialAd...................");
    }

    /**
     * Always requests the slot "VIDEO_AD_1".
     */
    public void showVideoAd(String posId) {
        System.out.println("showVideoAd...................");
        QdSdk.getInstance().showVideoAd("VIDEO_AD_1", new MixedAdCallback() {
            @Override
            public void videoLoad() {

            }

            @Override
            public void videoStart() {
            }

            @Override
            public void videoClick() {
            }

            @Override
            public void playFinished() {
            }

            @Override
            public void playFaild(String msg) {
            }
        });
    }

    /**
     * Static so it can be called without an instance; the toast uses the activity stored in
     * onCreate.
     */
    public static void showToast() {
        Toast.makeText(mActivity, "暂无广告", Toast.LENGTH_SHORT).show();
    }

    /**
     * QdSdk.onExit finishes QdSdk's activity, then calls this callback's Exit.
     */
    public void onExit() {
        //退出， 可展示自己的退出框
        QdSdk.getInstance().onExit(new LcaoExitCallback() {
            @Override
            public void Exit() {
                finish();

            }

            // Empty, so on Cancel the activity stays open.
            @Override
            public void Cancel() {
            }
        });
    }

}
