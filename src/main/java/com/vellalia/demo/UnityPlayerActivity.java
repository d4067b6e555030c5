package com.vellalia.demo;

import android.app.Activity;

/**
 * The demo screen's base: a plain Activity, where the game's own screen has Unity's player.
 */
public class UnityPlayerActivity extends Activity {
}
