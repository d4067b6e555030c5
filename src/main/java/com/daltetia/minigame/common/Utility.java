package com.daltetia.minigame.common;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    /**
     * The text sent to Unity's NotifyCallback: one JSON object naming the callback and carrying
     * its data.
     */
    public static String GetJavaMessage(String name, String data) {
        try {
            return new JSONObject().put("name", name).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
