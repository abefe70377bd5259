/*
 * Robolectric tests that drive the Home tab of the main screen as a newly logged-in member. They
 * cover saving an exam date and counting down to it, checking and saving a signature, listing
 * notices with paging, following banner links, and keeping a single set of tabs when the screen is
 * recreated. Each test starts from member(), then builds a MainActivity through home(), which
 * returns only once the home data shows the member's name. The helpers collect and withText walk a
 * view tree to reach wheels and buttons inside dialogs, and next takes the activity the screen
 * last tried to start. Several tests open a second main screen to check that saved values come
 * back from the server.
 */
package com.ixvafen.lawtest.home;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.NoticeActivity;
import com.ixvafen.lawtest.activity.WebUrlActivity;
import com.ixvafen.lawtest.activity.WelcomeActivity;
import com.ixvafen.lawtest.beans.NoticeBean;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.fragment.HomeFragment;
import com.ixvafen.lawtest.utils.DateUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Exam-date countdown, signature, notices and marquee, banner detail page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The member logged in afresh before each test; its userName is the text home() waits for.
     */
    UserBean user;

    @Before
    public void member() {
        user = loginNewMember();
        // Set by the welcome screen, which every start passes.
        WelcomeActivity.nownian = DateUtil.nowYear();
        WelcomeActivity.nowdate = DateUtil.nowDate();
    }

    /** The Home tab once the home data has arrived. */
    static MainActivity home(String userName) {
        // setup() runs create, start and resume, but the home data is fetched afterwards, so the
        // screen is not ready when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name label is filled only from the home response, so it matching this member is the
        // signal that every home field has its data.
        waitFor(() -> userName.equals(((TextView) find(main, R.id.tv_name)).getText().toString()));
        return main;
    }

    /**
     * Depth-first walk that appends each view of the given type, the root included, in layout
     * order. The tests rely on this order to index a date dialog's wheels as year, month and day
     * at positions 0, 1 and 2.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given text exactly,
     * buttons included since they are TextViews. It fails the test with an AssertionError instead
     * of returning null.
     */
    static TextView withText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView tv : all) if (text.contentEquals(tv.getText())) return tv;
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Takes the next intent the activity asked to start, or null when none is left; each call
     * consumes one, so a second call sees a later intent.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void examDateIsSavedAndCountedDown() {
        MainActivity main = home(user.userName);
        // Before any date is saved, the card shows the setting prompt instead of a countdown.
        assertTrue(texts(main).contains("设置考试时间"));
        click(find(main, R.id.tv_setting));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels live in the dialog's own window, so they are searched from its decor view
        // rather than from the activity.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        Calendar today = Calendar.getInstance();
        // The year wheel opens on the current year.
        assertEquals(today.get(Calendar.YEAR), wheels.get(0).getValue());
        // 1 January of next year is always in the future, whatever day the test runs.
        wheels.get(0).setValue(today.get(Calendar.YEAR) + 1);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(1);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        LocalDate now = LocalDate.now();
        // Expected count is whole days from today to that date; on the last day of a year it is 1.
        String days = String.valueOf(ChronoUnit.DAYS.between(now, LocalDate.of(now.getYear() + 1, 1, 1)));
        assertEquals(days, ((TextView) find(main, R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, find(main, R.id.rl_time).getVisibility());
        assertEquals(View.GONE, find(main, R.id.tv_setting).getVisibility());
        // The success toast follows the save request, so it is awaited rather than read at once.
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new main screen must read the stored date back: countdown shown, prompt hidden, same
        // day count.
        MainActivity again = home(user.userName);
        assertEquals(View.VISIBLE, find(again, R.id.rl_time).getVisibility());
        assertEquals(View.GONE, find(again, R.id.tv_setting).getVisibility());
        assertEquals(days, ((TextView) find(again, R.id.tv_time)).getText().toString());
    }

    @Test
    public void signatureIsRefusedWhenEmptyOrLongAndSavedOtherwise() {
        MainActivity main = home(user.userName);
        // Opens the signature dialog, which shows the prompt text while no signature is set.
        click(find(main, R.id.ll_qianming));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_title), edit = dialog.findViewById(R.id.tv_edit);
        assertEquals("签名", title.getText().toString());
        assertEquals("点击设置签名", edit.getText().toString());

        // An empty entry and an eleven-character entry are each refused by a toast and leave the
        // dialog open; ten characters is the longest accepted.
        edit.setText("");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("一二三四五六七八九十一");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请限制在10个字以内", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        edit.setText("一二三四五六七八九十");
        click(dialog.findViewById(R.id.tv_confirm));
        // Accepted input closes the dialog before the save is confirmed by the awaited toast.
        assertFalse(dialog.isShowing());
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity again = home(user.userName);
        assertEquals("一二三四五六七八九十", ((TextView) find(again, R.id.tv_qianming)).getText().toString());
    }

    @Test
    public void noticesListTheMembersNoticesAndHomeShowsTheMarquee() {
        MainActivity main = home(user.userName);
        // The marquee joins two notice lines with a run of spaces, so this exact string checks
        // both the lines and the separator.
        waitFor(() -> texts(main).contains("章节练习已更新至最新大纲          模拟考试每周六开放新试卷"));
        click(find(main, R.id.iv_col));
        Intent intent = next(main);
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        // The home screen's intent is passed on so the notice screen gets whatever extras it was
        // started with.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        waitFor(() -> texts(notices).contains("模拟考试安排"));
        assertTrue(texts(notices).contains("通知"));
        // Newest first; the homework notice is addressed to another member.
        List<String> titles = new ArrayList<>();
        // The whole adapter list is compared, not just rows on screen.
        for (NoticeBean n : notices.adapter.mData) titles.add(n.title);
        assertEquals("[模拟考试安排, 题库更新, 欢迎使用法考练习]", titles.toString());
    }

    @Test
    public void noticesPageOnPullUpUntilThereIsNoMore() {
        login("13800000001", PASSWORD);              // the seed member with 14 notices
        // Opened without a home screen; the logged-in member's first page loads by itself.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // A page holds ten notices, so fourteen need a second page.
        waitFor(() -> notices.adapter.mData.size() == 10);
        SmartRefreshLayout list = find(notices, R.id.smartLayout);
        // autoLoadMore returns true when it starts a load; the second page brings the last four.
        assertTrue(list.autoLoadMore());
        waitFor(() -> notices.adapter.mData.size() == 14);
        // Lets a second pass so the finished load settles before the next pull is tried.
        idleFor(1000);
        assertEquals("欢迎使用法考练习", notices.adapter.mData.get(13).title);
        assertFalse(list.autoLoadMore());             // the last page ends the list

        RecyclerView rows = find(notices, R.id.recycle_view);
        for (int p : new int[]{0, 13}) {              // homework on top, notices below in recycled rows
            // Only attached rows can be checked, so each end of the list is scrolled into view in
            // turn.
            rows.scrollToPosition(p);
            idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // Recycled rows may show any item, so each row is mapped back to its item through
                // its adapter position.
                boolean homework = "1".equals(notices.adapter.mData.get(rows.getChildAdapterPosition(row)).home_work);
                // Each row shows exactly one of its two layouts; a recycled row that kept the
                // other layout visible fails here.
                assertEquals(homework ? View.GONE : View.VISIBLE, row.findViewById(R.id.ll_tongzhi).getVisibility());
                assertEquals(homework ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_zuoye).getVisibility());
            }
        }
    }

    @Test
    public void bannerWithDetailOpensItsPageAndOneWithoutDoesNothing() throws Exception {
        MainActivity main = home(user.userName);
        // The banner's first child is its ViewPager; the count reaches 3 once the banners arrive
        // from the server.
        ViewPager pager = (ViewPager) ((ViewGroup) find(main, R.id.cb_banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // Before any scrolling, child 0 is the first banner, which has a detail page.
        click(pager.getChildAt(0));
        Intent intent = next(main);
        assertEquals(WebUrlActivity.class.getName(), intent.getComponent().getClassName());
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get();
        assertTrue(texts(web).contains("活动详情"));
        // The web view's last loaded URL is fetched with a plain Java stream to check that the
        // served page holds the detail text.
        String url = shadowOf((WebView) find(web, R.id.wv_recharge)).getLastLoadedUrl();
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("2025年法考备考指南"));

        // The third banner has no detail; setCurrentItem without smooth scrolling jumps straight
        // to it.
        pager.setCurrentItem(2, false);
        idle();
        View third = null;
        // ViewPager children are not kept in item order, so the page on screen is the one whose
        // left edge equals the current scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) third = pager.getChildAt(i);
        }
        click(third);
        // Clicking a banner without detail starts no activity.
        assertNull(next(main));
    }

    @Test
    public void recreatedMainScreenKeepsOneSetOfTabsAndStopsListeningWhenDestroyed() throws Exception {
        // Main screens of earlier tests stay registered with the process-wide manager: start from a fresh one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // Clearing the static singleton field makes the next getInstance build a new manager with
        // no receivers.
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Switches to the ll_wode tab first, so recreation has more than the Home fragment to
        // restore.
        click(find(controller.get(), R.id.ll_wode));
        controller.recreate();
        idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) if (f.isVisible()) shown.add(f);
        // Exactly one visible fragment, and it is Home: restored fragments are not shown on top of
        // newly added ones.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);

        controller.destroy();
        // sendBroadcast returns false when no receiver matches, which shows the destroyed screen
        // unregistered its receiver for this action.
        assertFalse(LocalBroadcastManager.getInstance(controller.get()).sendBroadcast(new Intent("android.intent.action.OTHERLOGIN")));
    }
}
