// Stand-in for the JPush Android client (cn.jiguang.api.utils): the data-collection consent switch, logged only.
package cn.jiguang.api.utils;

import android.content.Context;
import android.util.Log;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        Log.i("JPushStandIn", "collection auth " + auth);
    }
}
