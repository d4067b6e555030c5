package com.vellalia.per;

import java.util.List;

public interface OnPermission {
    /** The permissions that were granted; isAll when every asked one was. */
    void hasPermission(List<String> permissions, boolean isAll);

    /** The permissions that were refused; doNotAskAgain when the system won't ask again. */
    void noPermission(List<String> permissions, boolean doNotAskAgain);
}
