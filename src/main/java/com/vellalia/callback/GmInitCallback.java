package com.vellalia.callback;

/**
 * Called on the UI thread with the outcome of GMInf.init.
 */
public interface GmInitCallback {
    void initSdk(boolean isInited);
}
