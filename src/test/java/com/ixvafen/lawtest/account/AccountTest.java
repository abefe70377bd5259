/*
 * Exercises the account flows through the real screens against the local server on port 18086.
 * These are registration and password reset with the code SMSSDK records, password change, logout,
 * account cancellation, the push-driven forced logout and the update notice. Screens are built
 * with Robolectric and driven by typing and clicking. The next screen an activity starts is read
 * from the application's started-activity queue through opened, which setUp empties first. Server
 * replies land via the io thread, so every check after a network step goes through waitFor or
 * showsRefusal, which time out after 10 s.
 */
package com.ixvafen.lawtest.account;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.smssdk.SMSSDK;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.ChangeActivity;
import com.ixvafen.lawtest.activity.ForgotActivity;
import com.ixvafen.lawtest.activity.LoginActivity;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.RegisterActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.MyReceiver;
import com.ixvafen.lawtest.fragment.SelfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import java.lang.reflect.Field;

/** Register, reset password, change password, log out, cancel account, forced logout, update notice. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        startServer();
        // The SMS stand-in keeps its handlers in statics; drop those of earlier tests' screens.
        SMSSDK.unregisterAllEventHandler();
        // Drops intents queued by earlier tests, so opened cannot match a screen this test never
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The next started screen of this class (others started before it are skipped), or null. */
    static Intent opened(Class<?> cls) {
        // Drains the queue in order and discards every intent that does not match, so later calls
        // no longer see them: after a click that started A and then B, opened(B) returns B and A
        // is gone.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component are skipped rather than compared.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) return intent;
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views can be found and clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The login screen's link to the given screen, opened. */
    static <T extends Activity> T fromLogin(int link, Class<T> cls) {
        // A new login screen is built each time; clicking the link only queues an intent, which
        // opened then picks out by class.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(find(login, link));
        return open(cls, opened(cls));
    }

    static String toast() {
        // Robolectric keeps only the newest toast, so each check reads whatever the last action
        // showed.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs a fresh member in and opens the 我的 tab; returns the main screen. */
    static MainActivity selfTab() {
        loginNewMember();
        // MainActivity is built after loginNewMember, so it starts with the member already in
        // BaseApp's model.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(find(main, R.id.ll_wode));
        waitFor(() -> BaseApp.getModel().getVersion() != null);   // the resume's member info has landed
        return main;
    }

    static SelfFragment self(MainActivity main) {
        // Searches the fragments added to the activity; the test fails if the 我的 tab never created
        // a SelfFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfFragment) return (SelfFragment) f;
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Logs in on the login screen; returns it (finishing when the login was accepted). */
    static LoginActivity loginScreen(String phone, String password) {
        // Goes through the screen's own login path, not LoginPresenter directly, and returns
        // without waiting; callers wait for finishing or for a refusal.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_password, password);
        click(find(login, R.id.tv_login));
        return login;
    }

    /** Waits until the screen shows the server's message (a Snackbar over the content). */
    static void showsRefusal(Activity activity, String message) {
        waitFor(() -> {
            // The Snackbar text is looked up again on each poll, since the bar only exists after
            // the reply has landed.
            TextView bar = find(activity, com.google.android.material.R.id.snackbar_text);
            return bar != null && message.equals(bar.getText().toString());
        });
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() {
        // Reaching the register screen through the login link also checks that the link starts
        // RegisterActivity.
        RegisterActivity reg = fromLogin(R.id.tv_register, RegisterActivity.class);
        String phone = newPhone();
        type(reg, R.id.et_tel, phone);
        click(find(reg, R.id.tv_code));
        assertEquals("验证码已经发送", toast());
        assertTrue(((TextView) find(reg, R.id.tv_code)).getText().toString().endsWith("s"));
        // The x prefix turns the code SMSSDK recorded for this phone into a wrong one, so the code
        // check fails while the other fields can pass.
        type(reg, R.id.et_code, "x" + SMSSDK.getLastCode(phone));
        type(reg, R.id.et_password, "abc123");
        // The passwords differ on purpose, yet the first refusal is about the agreement: the
        // agreement is checked before the password match.
        type(reg, R.id.et_passwords, "abc124");
        click(find(reg, R.id.tv_sure));
        assertEquals("您需要同意法考宝典会员协议方可注册", toast());
        assertFalse(reg.isFinishing());

        // Ticking iv_select lets validation go on. The refusals that follow come in order:
        // mismatched passwords, then the wrong code.
        click(find(reg, R.id.iv_select));
        click(find(reg, R.id.tv_sure));
        assertEquals("两次密码不一致", toast());
        type(reg, R.id.et_passwords, "abc123");
        click(find(reg, R.id.tv_sure));
        assertEquals("验证码错误", toast());
        assertFalse(reg.isFinishing());
        type(reg, R.id.et_code, SMSSDK.getLastCode(phone));
        click(find(reg, R.id.tv_sure));
        // Registration is a server call, so the finish is awaited rather than asserted at once.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", toast());
        // Logging in with the new password shows the server stored it; an accepted login starts
        // MainActivity.
        LoginActivity login = loginScreen(phone, "abc123");
        waitFor(login::isFinishing);
        assertNotNull(opened(MainActivity.class));
    }

    @Test
    public void registerRefusesMissingInputAndATakenPhone() {
        // This phone is registered first, so the server will later refuse it.
        String taken = register();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(find(reg, R.id.iv_select));
        // A five-digit number fails the phone check before any code is sent, so the button keeps
        // its label instead of a countdown ending in s.
        type(reg, R.id.et_tel, "12345");
        click(find(reg, R.id.tv_code));
        assertEquals("手机格式无效", toast());
        assertEquals("获取验证码", ((TextView) find(reg, R.id.tv_code)).getText().toString());

        type(reg, R.id.et_tel, taken);
        type(reg, R.id.et_password, PASSWORD);
        // With no code typed, the code check comes before the password-length check.
        click(find(reg, R.id.tv_sure));
        assertEquals("验证码不能为空", toast());
        type(reg, R.id.et_code, "1234");
        type(reg, R.id.et_password, "12345");
        click(find(reg, R.id.tv_sure));
        assertEquals("密码长度不能少于6位", toast());
        type(reg, R.id.et_password, PASSWORD);
        type(reg, R.id.et_passwords, PASSWORD);
        // A code is requested for the taken phone so that every local check passes and only the
        // server can refuse.
        click(find(reg, R.id.tv_code));
        type(reg, R.id.et_code, SMSSDK.getLastCode(taken));
        click(find(reg, R.id.tv_sure));
        showsRefusal(reg, "该手机号已注册");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetForgottenPasswordWithTheTextedCode() {
        String phone = register();
        ForgotActivity forgot = fromLogin(R.id.tv_forgot, ForgotActivity.class);
        type(forgot, R.id.et_tel, phone);
        click(find(forgot, R.id.tv_code));
        type(forgot, R.id.et_password, "newpass");
        type(forgot, R.id.et_code, "x" + SMSSDK.getLastCode(phone));
        click(find(forgot, R.id.tv_sure));
        assertEquals("验证码错误", toast());
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.et_code, SMSSDK.getLastCode(phone));
        click(find(forgot, R.id.tv_sure));
        waitFor(forgot::isFinishing);
        assertEquals("修改成功", toast());
        // Logging in with the new password returns a user with this phone, which shows the reset
        // reached the server.
        assertEquals(phone, login(phone, "newpass").tel);
    }

    @Test
    public void resetRefusesAShortPasswordAndAnUnknownPhone() {
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // The phone is new, so the local checks pass with the recorded code and the refusal can
        // only come from the server.
        String phone = newPhone();
        type(forgot, R.id.et_tel, phone);
        click(find(forgot, R.id.tv_code));
        type(forgot, R.id.et_code, SMSSDK.getLastCode(phone));
        type(forgot, R.id.et_password, "12345");
        click(find(forgot, R.id.tv_sure));
        // The length check runs locally before any request.
        assertEquals("密码长度不能少于6位", toast());

        type(forgot, R.id.et_password, PASSWORD);
        click(find(forgot, R.id.tv_sure));
        showsRefusal(forgot, "该手机号未注册");
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void changePasswordRefusesBadInputThenSendsToLogin() {
        MainActivity main = selfTab();
        String phone = BaseApp.getModel().getTel();
        click(find(main, R.id.ll_change));
        ChangeActivity change = open(ChangeActivity.class, opened(ChangeActivity.class));
        type(change, R.id.et_oldpassword, PASSWORD);
        type(change, R.id.et_newpassword, PASSWORD);
        click(find(change, R.id.tv_sure));
        // An old password equal to the new one is refused before any request.
        assertEquals("新旧密码不能相同", toast());
        type(change, R.id.et_newpassword, "654321");
        type(change, R.id.et_newpasswords, "654320");
        click(find(change, R.id.tv_sure));
        assertEquals("两次密码不一致！=", toast());
        // The confirmation still holds 654320 until the next line; together with a wrong old
        // password, only the server's check can fail.
        type(change, R.id.et_oldpassword, "wrong-old");
        type(change, R.id.et_newpasswords, "654321");
        click(find(change, R.id.tv_sure));
        showsRefusal(change, "原密码错误");
        assertFalse(change.isFinishing());

        type(change, R.id.et_oldpassword, PASSWORD);
        click(find(change, R.id.tv_sure));
        // On success the change screen and the main screen both finish, the login screen is
        // started and the model's id is reset to 0.
        waitFor(change::isFinishing);
        assertTrue(main.isFinishing());
        assertNotNull(opened(LoginActivity.class));
        assertEquals(0, BaseApp.getModel().getId());
        // The server now accepts the new password for the same phone.
        assertEquals(phone, login(phone, "654321").tel);
    }

    @Test
    public void logOutAsksFirstThenClearsTheAccount() {
        MainActivity main = selfTab();
        SelfFragment self = self(main);
        click(find(main, R.id.tv_exit));
        // The confirmation is shown in the fragment's popup window, outside the activity's view
        // tree, so it is read through self.window.
        assertEquals("确定退出账号吗？", ((TextView) self.window.getContentView().findViewById(R.id.tv_content)).getText());
        click(self.window.getContentView().findViewById(R.id.tv_no));
        assertFalse(self.window.isShowing());
        // Declining keeps the member logged in, so the id stays non-zero.
        assertNotEquals(0, BaseApp.getModel().getId());

        click(find(main, R.id.tv_exit));
        click(self.window.getContentView().findViewById(R.id.tv_sure));
        assertTrue(main.isFinishing());
        assertNotNull(opened(LoginActivity.class));
        assertEquals(0, BaseApp.getModel().getId());
        // Confirming also sets the stored password to the empty string.
        assertEquals("", BaseApp.getModel().getPassword());
    }

    @Test
    public void cancelAccountDeletesItOnTheServer() {
        MainActivity main = selfTab();
        String phone = BaseApp.getModel().getTel();
        SelfFragment self = self(main);
        click(find(main, R.id.tv_zhuxiao));
        assertEquals("确定注销该账号吗？", ((TextView) self.window.getContentView().findViewById(R.id.tv_content)).getText());
        click(self.window.getContentView().findViewById(R.id.tv_sure));
        waitFor(main::isFinishing);
        assertNotNull(opened(LoginActivity.class));
        assertEquals(0, BaseApp.getModel().getId());

        LoginActivity login = loginScreen(phone, PASSWORD);
        // After cancellation the server refuses the old credentials with the same message as a
        // wrong password.
        showsRefusal(login, "账号或密码错误");
    }

    /** The custom push message JPush delivers to the app. */
    static void push() {
        // The broadcast carries otherlogin in the message extra, under the app's package as
        // category.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.ixvafen.lawtest").putExtra("cn.jpush.android.MESSAGE", "otherlogin"));
    }

    @Test
    public void pushLogsOutOnlyWhenTheAccountLoggedInElsewhere() throws Exception {
        // Main screens of earlier tests stay registered with the process-wide LocalBroadcastManager
        // and would answer this test's pushes too: start from a fresh one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // Clearing the static singleton makes the next getInstance build a new manager without the
        // old receivers.
        instance.setAccessible(true);
        instance.set(null, null);
        // isOne starts false so the first push can start a check; the wait below ends when the
        // check's answer sets it false again.
        MyReceiver.isOne = false;
        String phone = register();
        // With the intro marked seen, an accepted login leads straight to MainActivity.
        BaseApp.getModel().setIsIntro("1");
        LoginActivity first = loginScreen(phone, PASSWORD);
        waitFor(first::isFinishing);
        MainActivity main = open(MainActivity.class, opened(MainActivity.class));
        push();
        idle(); // delivers the push; the answer to the check resets isOne
        waitFor(() -> !MyReceiver.isOne);
        // While the server's latest login is this device, the check leaves the main screen open.
        assertFalse(main.isFinishing());

        String device = BaseApp.getModel().getImei();
        // LoginPresenter logs in as test-device, which changes the server's latest device and the
        // model's imei alike.
        login(phone, PASSWORD); // another device ("test-device")
        // Restoring the old imei makes the app's device differ from the one the server saw last,
        // so the next push forces a logout.
        BaseApp.getModel().setImei(device);
        push();
        Intent[] exit = new Intent[1];
        // The one-element array carries the intent out of the lambda; each poll also discards
        // other queued intents.
        waitFor(() -> (exit[0] = opened(LoginActivity.class)) != null);
        Intent intent = exit[0];
        assertTrue(main.isFinishing());
        assertEquals("exit", intent.getStringExtra("type"));
        assertEquals(0, BaseApp.getModel().getId());
        // The login screen opened with type exit shows the other-device message as a toast.
        open(LoginActivity.class, intent);
        assertEquals("您的账号已在其他设备登录，请重新登录", toast());
    }

    @Test
    public void olderAppVersionGetsAnUpdateNoticeThatStaysUp() {
        // Lowers the installed versionName below the 1.0.0 the server reports in the test below,
        // so the notice is due.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.ixvafen.lawtest").versionName = "0.9.0";
        loginNewMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(main).contains("发现新版本"));
        // A back press does not dismiss the notice.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(texts(main).contains("发现新版本"));
        click(find(main, R.id.tv_update));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Skips intents started before the market view, such as screens opened by the main
        // activity.
        while (market != null && !Intent.ACTION_VIEW.equals(market.getAction())) {
            market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("market://details?id=com.ixvafen.lawtest", market.getDataString());
    }

    @Test
    public void currentAppVersionGetsNoUpdateNotice() throws InterruptedException {
        loginNewMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1.0.0".equals(BaseApp.getModel().getVersion()));
        // The extra 500 ms gives a notice time to appear after the version arrived, so its absence
        // means something.
        Thread.sleep(500);
        assertFalse(texts(main).contains("发现新版本"));
    }
}
