package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a loaded banner (not served): a plain placeholder strip, white text on dark blue.
 */
public class TTBannerAd {
    private final TextView mView;

    TTBannerAd(Context context) {
        mView = new TextView(context);
        mView.setText("AD");
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(20, 40, 120));
        mView.setGravity(Gravity.CENTER);
        mView.setHeight(120);
    }

    public View getBannerView() {
        return mView;
    }
}
