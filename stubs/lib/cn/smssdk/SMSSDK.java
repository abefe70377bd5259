// Stand-in for the Mob SMS verification SDK (cn.smssdk): "sends" a random 4-digit code per phone (kept and
// logged instead of texted) and accepts only that code; every answer reaches afterEvent on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final Random random = new Random();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        synchronized (SMSSDK.class) {
            sentCodes.put(phone, code);
        }
        Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": code " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent = getLastCode(phone);
        if (sent != null && sent.equals(code)) {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, true);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The last code "texted" to this phone, or null: what the user would read in the SMS. */
    public static synchronized String getLastCode(String phone) {
        return sentCodes.get(phone);
    }

    private static void post(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> current;
                synchronized (SMSSDK.class) {
                    current = new ArrayList<>(handlers);
                }
                for (EventHandler handler : current) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
