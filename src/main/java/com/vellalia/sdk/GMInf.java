package com.vellalia.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.vellalia.callback.GmInitCallback;
import com.vellalia.callback.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

/**
 * The game server's client. Each request is a JSON body (package, device, time and their MD5 sign
 * with the MD5 key), TEA-encrypted with the TEA key and Base64-encoded, POSTed to the server's
 * path. The JSON reply is read off the UI thread; callbacks run on the UI thread.
 */
public class GMInf {
    private static final String TAG = "GMInf";
    private static final int DELTA = 0x9E3779B9;
    private static GMInf instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    private LeyoInfo mInfo;

    public static GMInf getInstance() {
        if (instance == null) {
            instance = new GMInf();
        }
        return instance;
    }

    /**
     * callback.initSdk(true) when the server accepts the device (code 0); false when it refuses or
     * can't be reached.
     */
    public void init(Activity activity, LeyoInfo info, final GmInitCallback callback) {
        mActivity = activity;
        mInfo = info;
        post("/init", new LoginCallback() {
            @Override
            public void onResult(JSONObject object) {
                callback.initSdk(object.optInt("code", -1) == 0);
            }
        });
    }

    /**
     * Needs init first. The reply carries the user id; with no reply, code is -1 and msg says why.
     */
    public void login(LoginCallback callback) {
        post("/login", callback);
    }

    private void post(final String path, final LoginCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    reply = new JSONObject(http(mInfo.getServerUrl() + path, request()));
                } catch (Exception e) {
                    reply = new JSONObject(Map.of("code", -1, "msg", e.toString()));
                }
                final JSONObject result = reply;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result.optInt("code", -1) != 0) {
                            Log.e(TAG, path + " failed: " + result);
                        }
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    private byte[] request() throws JSONException {
        String pkg = mActivity.getPackageName();
        String device = String.valueOf(QdSdk.getTestDeviceInfo(mActivity)[0]);
        long time = System.currentTimeMillis();
        JSONObject body = new JSONObject().put("package", pkg).put("device", device).put("time", time)
                .put("sign", md5(pkg + device + time + mInfo.getMd5Key()));
        byte[] data = tea(body.toString().getBytes(StandardCharsets.UTF_8), mInfo.getTeaKey(), true);
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * GETs url, or POSTs body when there is one, and returns the reply's text. Used by MobAd too.
     */
    public static String http(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        } finally {
            connection.disconnect();
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * TEA (32 rounds) over 8-byte big-endian blocks with PKCS#7 padding. The key is the key text's
     * first 16 UTF-8 bytes, zero-filled. Decrypting data that isn't whole blocks throws.
     */
    public static byte[] tea(byte[] data, String key, boolean encrypt) {
        int[] k = new int[4];
        ByteBuffer.wrap(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16)).asIntBuffer().get(k);
        int pad = 8 - data.length % 8;
        byte[] out = Arrays.copyOf(data, encrypt ? data.length + pad : data.length);
        if (encrypt) {
            Arrays.fill(out, data.length, out.length, (byte) pad);
        } else if (pad != 8 || data.length == 0) {
            throw new IllegalArgumentException("not whole blocks");
        }
        ByteBuffer buffer = ByteBuffer.wrap(out);
        for (int i = 0; i < out.length; i += 8) {
            int v0 = buffer.getInt(i), v1 = buffer.getInt(i + 4), sum = encrypt ? 0 : DELTA * 32;
            for (int round = 0; round < 32; round++) {
                if (encrypt) {
                    sum += DELTA;
                    v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                    v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                } else {
                    v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                    v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                    sum -= DELTA;
                }
            }
            buffer.putInt(i, v0).putInt(i + 4, v1);
        }
        return encrypt ? out : Arrays.copyOf(out, out.length - out[out.length - 1]);
    }
}
