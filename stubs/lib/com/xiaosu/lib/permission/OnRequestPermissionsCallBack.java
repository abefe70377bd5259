// Stand-in for the runtime-permission helper com.xiaosu.lib.permission: the answer to PermissionCompat.request().
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    /** isFinal: no further request follows (the stand-in answers only then, so always true). */
    void onDenied(String permission, boolean isFinal);
}
