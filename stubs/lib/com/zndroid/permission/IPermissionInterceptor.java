// Stand-in for the runtime-permission helper com.zndroid.permission: decides what a denial does; by default
// it is passed to the callback's onDenied.
package com.zndroid.permission;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedList,
                                   boolean never, OnPermissionCallback callback) {
        callback.onDenied(deniedList, never);
    }
}
