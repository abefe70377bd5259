// Stand-in for the runtime-permission helper com.zndroid.permission: asks Android for the permissions;
// granted ones go to onGranted(granted, allGranted), denied ones to the interceptor.
package com.zndroid.permission;

import android.app.Activity;

import com.xiaosu.lib.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionX {
    private final Activity activity;
    private String[] permissions = new String[0];
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private PermissionX(Activity activity) {
        this.activity = activity;
    }

    public static PermissionX with(Activity activity) {
        return new PermissionX(activity);
    }

    /** The real helper skips its manifest check here; the stand-in makes none. */
    public PermissionX unchecked() {
        return this;
    }

    public PermissionX permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionX interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        PermissionRequester.request(activity, permissions, new PermissionRequester.Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied, boolean never) {
                if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                if (!denied.isEmpty()) {
                    List<String> all = new ArrayList<>(Arrays.asList(permissions));
                    interceptor.deniedPermissions(activity, all, denied, never, callback);
                }
            }
        });
    }
}
