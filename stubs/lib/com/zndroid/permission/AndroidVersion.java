// Stand-in for the runtime-permission helper com.zndroid.permission: Android version checks.
package com.zndroid.permission;

import android.os.Build;

public final class AndroidVersion {

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
