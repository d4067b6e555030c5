package com.daltetia.provider;

import android.app.Application;

import com.daltetia.provider.basegravity.LYServiceProvider;

/**
 * Named in the manifest, so Android creates it before any activity and the SDK is set up first.
 */
public class RollBallApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LYServiceProvider.GetInstance().OnApplicationCreate(this);
    }
}
