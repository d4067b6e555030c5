/*
 * Holds one shared set of server settings, each null until its setter runs. GMInf reads the server
 * URL and both keys on every request, so all three must be set before GMInf.init or login post
 * anything.
 */
package com.vellalia.sdk;

/**
 * The game server's address and the keys that GMInf signs and encrypts its requests with.
 */
public class LeyoInfo {
    /**
     * Lazily created on the first getInstance call.
     */
    private static LeyoInfo instance;
    private String md5Key;
    private String teaKey;
    private String serverUrl;

    public static LeyoInfo getInstance() {
        if (instance == null) {
            instance = new LeyoInfo();
        }
        return instance;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public String getTeaKey() {
        return teaKey;
    }

    public void setTeaKey(String teaKey) {
        this.teaKey = teaKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
