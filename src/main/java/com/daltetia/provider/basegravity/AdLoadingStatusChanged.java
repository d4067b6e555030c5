package com.daltetia.provider.basegravity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A change in an ad's loading state, sent to Unity as JSON.
 */
public class AdLoadingStatusChanged {
    public String adID;
    public AdLoadStatus status;

    public String ToJson() {
        try {
            return new JSONObject().put("adID", adID).put("status", status).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
