// Stand-in for the runtime-permission helper com.zndroid.permission: the answer to PermissionX.request().
package com.zndroid.permission;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: every requested one. */
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
