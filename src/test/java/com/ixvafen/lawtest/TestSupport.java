package com.ixvafen.lawtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.BaoGaoBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.presenter.LoginPresenter;
import com.ixvafen.lawtest.presenter.RegisterPresenter;
import com.ixvafen.lawtest.view.EntityView;
import com.ixvafen.lawtest.view.StateView;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Shared test helpers: the stand-in server, waiting for requests, a fresh logged-in member, views.
 */
public class TestSupport {
    public static final String PASSWORD = "123456";

    /** Starts the stand-in server on the app's port, once per JVM (each Robolectric sandbox has its own statics). */
    public static void startServer() {
        try (Socket socket = new Socket("127.0.0.1", 18086)) {
            return;
        } catch (IOException e) {
            stubserver.Server.start(18086);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock (delays, animations). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view in the tree that matches. */
    public static View first(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = first(((ViewGroup) view).getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** What a practice screen reports: the reply of back. */
    public static class Screen implements EntityView<BaoGaoBean> {
        public volatile BaoGaoBean report;

        public void model(BaoGaoBean bean) {
            report = bean;
        }

        public void showMessage(String msg) {
        }

        public Context getContext() {
            return BaseApp.getContext();
        }

        public void showDialog() {
        }

        public void dismissDialog() {
        }

        public void finishActivity() {
        }
    }

    /** Lets the io thread finish what the last taps (or a screen's own loads) sent. */
    public static void settle() {
        long end = System.currentTimeMillis() + 800;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Idles the main looper until the condition holds (io-thread replies land there); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A random phone number, so a fresh member. */
    public static String newPhone() {
        return String.format("139%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    /** Registers a member on the server through the app's RegisterPresenter; returns its phone. */
    public static String register() {
        startServer();
        String phone = newPhone();
        Probe probe = new Probe();
        RegisterPresenter presenter = new RegisterPresenter();
        presenter.attachView(probe);
        presenter.register(null, phone, PASSWORD);
        waitFor(() -> probe.done);
        return phone;
    }

    /** Logs the phone in through the app's LoginPresenter, so BaseApp.getModel() holds the member. */
    public static UserBean login(String phone, String password) {
        startServer();
        Probe probe = new Probe();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(probe);
        presenter.login(null, phone, password, "test-device");
        waitFor(() -> probe.user != null);
        return probe.user;
    }

    /** Registers a fresh member and logs it in; the intro counts as seen. */
    public static UserBean loginNewMember() {
        UserBean user = login(register(), PASSWORD);
        BaseApp.getModel().setIsIntro("1");
        return user;
    }

    /** The view of the activity's window with this id (toolbar, popups and fragments included). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    /** The texts on screen, one per line (an empty field shows its hint in brackets). */
    public static String texts(Activity activity) {
        idle();
        StringBuilder sb = new StringBuilder();
        texts(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv instanceof EditText && tv.getHint() != null ? "[" + tv.getHint() + "]" : "";
            if (!text.trim().isEmpty()) sb.append(text.replace('\n', ' ')).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), sb);
        }
    }

    /** A presenter view that records what the presenters report. */
    static class Probe implements StateView, EntityView<UserBean> {
        volatile boolean done;
        volatile UserBean user;
        String message;

        public void showMessage(String msg) {
            message = msg;
        }

        public Context getContext() {
            return BaseApp.getContext();
        }

        public void showDialog() {
        }

        public void dismissDialog() {
        }

        public void finishActivity() {
            done = true;
        }

        public void success() {
        }

        public void verification() {
        }

        public void model(UserBean userBean) {
            user = userBean;
        }
    }
}
