// Stand-in for the runtime-permission helper com.xiaosu.lib.permission: asks Android for the permissions;
// onGrant() when all are granted, else onDenied(first denied, isFinal). With retry, a denial that may still
// be asked again is asked once more.
package com.xiaosu.lib.permission;

import android.app.Activity;

import java.util.List;

public class PermissionCompat {
    private final Activity activity;
    private final String[] permissions;
    private final boolean retry;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        activity = builder.activity;
        permissions = builder.permissions;
        retry = builder.retry;
        callBack = builder.callBack;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public void request() {
        ask(retry);
    }

    private void ask(final boolean retryLeft) {
        PermissionRequester.request(activity, permissions, new PermissionRequester.Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied, boolean never) {
                if (denied.isEmpty()) {
                    callBack.onGrant();
                } else if (retryLeft && !never) {
                    ask(false);
                } else {
                    callBack.onDenied(denied.get(0), true);
                }
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
