/*
 * Outcomes of showing an ad, carried to Unity by AdsOpenResult.
 */
package com.daltetia.provider.basegravity;

public enum AdOpenStatus {
    Close, Reward, Fail
}
