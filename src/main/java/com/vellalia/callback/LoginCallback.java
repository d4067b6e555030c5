package com.vellalia.callback;

import org.json.JSONObject;

/**
 * Called on the UI thread with the server's login reply, or with code -1 and msg when there is
 * none.
 */
public interface LoginCallback {
    void onResult(JSONObject object);
}
