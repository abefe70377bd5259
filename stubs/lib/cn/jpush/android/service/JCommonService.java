// Stand-in for the JPush Android client (cn.jpush.android.service): the service the app's push service
// extends; with no push service here it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
