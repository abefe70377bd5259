/*
 * Drives the app under Robolectric from the launcher activity the manifest declares, through the
 * screens a new user meets, printing each screen's visible texts. It starts the local server,
 * resolves and builds that first activity, then taps the buttons that lead on. Each following
 * screen is built from the intent the previous one started, through next. The taps must therefore
 * follow the order in which the screens open.
 */
package com.ixvafen.lawtest;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (see README): the manifest's launcher activity with the stand-in server up,
 * then the screens a new user goes through, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is used; with no launcher activity the list is empty and get(0)
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> first = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(first, launcher).setup().get();
        // Advances the main looper by 3.2 s, so anything the first screen posts with a delay up to
        // that long runs before its texts are printed.
        idleFor(3200);
        print(screen);
        click(find(screen, R.id.tv_confirm));
        screen = next(screen);
        click(find(screen, R.id.tv_start));
        screen = next(screen);
        // The member is created on the server through RegisterPresenter, so the login form is
        // filled with a phone the server already knows.
        String phone = register();
        type(screen, R.id.et_tel, phone);
        type(screen, R.id.et_password, PASSWORD);
        click(find(screen, R.id.tv_login));
        Activity login = screen;
        // The login reply comes from the io thread; the screen finishes only once it is accepted,
        // and only then is its started intent read.
        waitFor(login::isFinishing);
        screen = next(screen);
        idleFor(1000);
        print(screen);
    }

    /**
     * Prints the screen being left, then builds the activity it last asked to start; if it started
     * nothing, the intent is null and the lookup throws a NullPointerException.
     */
    private static Activity next(Activity from) {
        print(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName() + "\n" + texts(screen));
    }
}
