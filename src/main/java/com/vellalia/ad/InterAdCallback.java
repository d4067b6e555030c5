/*
 * Interstitial events: CSJMobAd calls onClick on a click and onClose on dismissal.
 */
package com.vellalia.ad;

public interface InterAdCallback {
    void onClose();

    void onClick();
}
