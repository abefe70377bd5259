/*
 * Handles JPush broadcasts and branches on the intent action. A registration event is only logged.
 * The first custom message in a process sends a local OTHERLOGIN broadcast. Notification-received
 * extras are logged, and an opened notification starts NoticeActivity in a new task. Any other
 * action is logged as unhandled.
 */
package com.ixvafen.lawtest.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.lawtest.activity.NoticeActivity;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager notificationManager;
    /**
     * Static, so it is shared by every receiver instance for the life of the process; once set, no
     * later custom message sends the broadcast again.
     */
    public static boolean isOne;
    public String str = "你失散多年的明哥";

    public MyReceiver() {
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The notification service is fetched the first time a broadcast arrives and then cached
        // on this instance.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager)
                    context.getSystemService(context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e("TAG", "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的自定义消息");

            // Title, message and extras are read from the bundle, but this branch does not use
            // them.
            String key = bundle.getString("cn.jpush.android.TITLE");
            String content = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");

            // Sets the flag before sending, so only the first custom message per process sends the
            // OTHERLOGIN local broadcast through the application context.
            if (!isOne) {
                isOne = true;
                LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(new Intent("android.intent.action.OTHERLOGIN"));//发送广播
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的通知");
            // Only reads and logs the title, alert text and extras of the notification.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("TAG", "用户点击打开了通知");
            // 从广播接收器启动界面需要新任务栈
            Intent noticeIntent = new Intent(context, NoticeActivity.class);
            noticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(noticeIntent);
        } else {
            Log.e("TAG", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收到推送下来的通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        // Each getString returns null when its key is absent, and the log line then shows "null".
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e("TAG", " title : " + title);

        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e("TAG", "message : " + message);

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e("TAG", "extras : " + extras);
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        // Reads "myKey" from the extras JSON, and optString gives an empty string when the key is
        // missing; any parsing exception is logged and the method returns early.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String myValue = "";
        try {
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.e("TAG", "Unexpected: extras is not a valid json", e);
            return;
        }
    }

}
