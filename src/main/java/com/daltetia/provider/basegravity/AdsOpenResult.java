package com.daltetia.provider.basegravity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outcome of showing an ad, sent to Unity as JSON. Fields left null are left out.
 */
public class AdsOpenResult {
    public String adID;
    public AdOpenStatus status;
    public String msg;

    public String ToJson() {
        try {
            return new JSONObject().put("adID", adID).put("status", status).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
