/*
 * Robolectric tests for start-up: consent and intro on a first start, log-in with a wrong and then
 * a right password, and the automatic log-in a later start makes with the stored account, which
 * fails when the stored password has changed. welcome() runs the welcome screen past its timed
 * steps, and next() reads the intent a screen started without waiting, so each check runs only
 * after the screen has acted.
 */
package com.ixvafen.lawtest.start;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.IntroActivity;
import com.ixvafen.lawtest.activity.LoginActivity;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.WelcomeActivity;
import com.ixvafen.lawtest.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

/** First start (consent, intro), log in, automatic log-in on a later start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() {
        // Runs before each test, so every test has the server up, including those that register or
        // log in.
        startServer();
    }

    /** Runs the welcome screen past its animation and delay; returns it. */
    static WelcomeActivity welcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(1500);
        // The two waits add up to 1500 + 1600 = 3100 ms of clock time.
        idleFor(1600);
        return welcome;
    }

    static Intent next(Activity activity) {
        // Robolectric gives null when no further activity was started, which the consent-refusal
        // test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentThenShowsIntroThenLogin() {
        WelcomeActivity welcome = welcome();
        assertTrue(texts(welcome).contains("同意"));
        click(find(welcome, R.id.tv_confirm));
        Intent intro = next(welcome);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        click(find(introActivity, R.id.tv_start));
        assertEquals(LoginActivity.class.getName(), next(introActivity).getComponent().getClassName());
        // After the intro's start button, the model's isIntro is "1".
        assertEquals("1", BaseApp.getModel().getIsIntro());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        WelcomeActivity welcome = welcome();
        click(find(welcome, R.id.tv_cancel));
        assertTrue(welcome.isFinishing());
        assertNull(next(welcome));
    }

    @Test
    public void loginOpensHomeAndAWrongPasswordStaysOnLogin() {
        String phone = register();
        // isIntro is set to "1" before the login screen is built.
        BaseApp.getModel().setIsIntro("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_password, "wrong-password");
        click(find(login, R.id.tv_login));
        waitFor(() -> texts(login).contains("账号或密码错误"));
        assertFalse(login.isFinishing());
        // The failed log-in leaves the model's id at 0.
        assertEquals(0, BaseApp.getModel().getId());

        type(login, R.id.et_password, PASSWORD);
        click(find(login, R.id.tv_login));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful log-in stores the phone number in the model.
        assertEquals(phone, BaseApp.getModel().getTel());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(texts(main).contains("章节练习"));
    }

    @Test
    public void laterStartLogsInAgainWithTheStoredAccount() {
        loginNewMember();
        WelcomeActivity welcome = welcome();
        waitFor(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void laterStartWithAChangedPasswordGoesToLogin() {
        loginNewMember();
        // Changing the stored password makes the automatic log-in on the next start fail, so the
        // welcome screen sends the user to log in.
        BaseApp.getModel().setPassword("changed-elsewhere");
        WelcomeActivity welcome = welcome();
        waitFor(welcome::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(welcome).getComponent().getClassName());
    }
}
