// Stand-in for MobSDK (com.mob): nothing to start here; the init and the privacy-policy consent are logged.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context) {
        Log.i("MobSDK", "init");
    }

    public static void submitPolicyGrantResult(boolean granted) {
        Log.i("MobSDK", "policy granted " + granted);
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        submitPolicyGrantResult(granted);
    }
}
