/*
 * Loading states carried by AdLoadingStatusChanged; only Success exists.
 */
package com.daltetia.provider.basegravity;

public enum AdLoadStatus {
    Success
}
