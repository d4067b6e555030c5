package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's constants (not served).
 */
public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
}
