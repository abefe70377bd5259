// Stand-in for the JPush Android client (cn.jpush.android.api): there is no push service here; init and the
// badge are logged, and an alias is "set" at once (code 0 on the main thread).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void setBadgeNumber(Context context, int number) {
        Log.i(TAG, "badge " + number);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        Log.i(TAG, "alias " + alias + " tags " + tags);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.gotResult(0, alias, tags);
            }
        });
    }
}
