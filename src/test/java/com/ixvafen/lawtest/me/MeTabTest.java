/*
 * Robolectric tests of pages reached from the Me tab. Each test starts the server, logs in a new
 * member, opens a screen through Me.open or builds it directly, then waits for text the server
 * supplies. The reminder test flips two switches and rebuilds the screen to show the server stored
 * them. The report test first hands in answers through LianXiPresenter so the report has data. The
 * web-page tests fetch the URL the WebView was given and check its body. The tall screen qualifier
 * lets RecyclerView lay out enough rows for findViewHolderForAdapterPosition to return holders.
 */
package com.ixvafen.lawtest.me;

import static com.ixvafen.lawtest.TestSupport.*;
import static com.ixvafen.lawtest.me.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.AboutActivity;
import com.ixvafen.lawtest.activity.BaogaoNewActivity;
import com.ixvafen.lawtest.activity.NewPayActivity;
import com.ixvafen.lawtest.activity.TimeNoticeActivity;
import com.ixvafen.lawtest.activity.WebUrlActivity;
import com.ixvafen.lawtest.activity.YingyongQuanxianActivity;
import com.ixvafen.lawtest.activity.YingyongXinsigongxiangActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.presenter.LianXiPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Reminders, learning report, about, agreement / privacy, permission and sharing pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MeTabTest {
    /**
     * Runs before each test, so every screen's requests have a server to answer them.
     */
    @Before
    public void server() {
        startServer();
    }

    /**
     * Returns the on/off image of reminder row 'row'. findViewHolderForAdapterPosition returns
     * null for a row that is not laid out, so this throws NullPointerException if the list has not
     * bound that row yet.
     */
    static ImageView switchOf(TimeNoticeActivity screen, int row) {
        RecyclerView list = find(screen, R.id.recycle_view);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_open);
    }

    @Test
    public void reminderSwitchesAreSavedOnTheServer() {
        // A new member gets the server's default reminders: row 0 is on (kaiqi image) and row 2 is
        // off (guanbi).
        loginNewMember();
        TimeNoticeActivity notice = open(R.id.ll_tixing, TimeNoticeActivity.class);
        // The list fills asynchronously, so the test waits for one of its titles before it reads
        // any switch.
        waitFor(() -> texts(notice).contains("模拟考试提醒"));
        assertTrue(texts(notice).contains("每日一练提醒"));
        assertEquals(R.mipmap.kaiqi, image(switchOf(notice, 0)));
        assertEquals(R.mipmap.guanbi, image(switchOf(notice, 2)));

        // Turning row 2 on is confirmed by the toast, and then the row's image flips.
        click(switchOf(notice, 2));
        waitToast("设置成功");
        assertEquals(R.mipmap.kaiqi, image(switchOf(notice, 2)));
        // The toast is cleared so the next waitToast cannot match the earlier 设置成功 and pass before
        // the second request has finished.
        clearToasts();
        click(switchOf(notice, 0));
        waitToast("设置成功");

        // A fresh screen loads from the server again. Row 0 off and row 2 on therefore prove that
        // both toggles were stored, not only redrawn.
        TimeNoticeActivity again = Robolectric.buildActivity(TimeNoticeActivity.class).setup().get();
        waitFor(() -> texts(again).contains("模拟考试提醒"));
        assertEquals(R.mipmap.guanbi, image(switchOf(again, 0)));
        assertEquals(R.mipmap.kaiqi, image(switchOf(again, 2)));
    }

    /** Records answers (topicId -> right) in two minutes through the practice screens' presenter. */
    static void answer(String... topicAndRight) {
        // Arguments come in pairs, topicId then status. answer("1","1","9","0") gives two items:
        // topic 1 right and topic 9 wrong. An odd count throws ArrayIndexOutOfBoundsException at i
        // + 1.
        ArrayList<Map> items = new ArrayList<>();
        for (int i = 0; i < topicAndRight.length; i += 2) {
            Map<String, Object> item = new HashMap<>();
            item.put("topicId", topicAndRight[i]);
            item.put("status", topicAndRight[i + 1]);
            items.add(item);
        }
        // The presenter reports to this Screen. The wait below watches its report field to know
        // that back has finished.
        Screen screen = new Screen();
        LianXiPresenter presenter = new LianXiPresenter();
        presenter.attachView(screen);
        // The 00:02:00 duration passed here is what the report later shows as 时长：2分钟.
        presenter.back(null, 0, items, 0, 0, "", "00:02:00");
        waitFor(() -> screen.report != null);
    }

    @Test
    public void learningReportSumsTheAnswersPerSubject() {
        loginNewMember();
        // One right and one wrong answer in a single subject give 做题：2道, 科目：1个 and 正确率：50% (1 of
        // 2).
        answer("1", "1", "9", "0");
        BaogaoNewActivity report = open(R.id.ll_xuexi_baogao, BaogaoNewActivity.class);
        // The test waits for the study-day count before it reads the rest of the report.
        waitFor(() -> texts(report).contains("学习天数：1天"));
        String shown = texts(report);
        assertTrue(shown, shown.contains("做题：2道"));
        assertTrue(shown.contains("科目：1个"));
        assertTrue(shown.contains("时长：2分钟"));
        assertTrue(shown, shown.contains("民法"));
        assertTrue(shown.contains("正确率：50%"));

        RecyclerView subjects = find(report, R.id.recycle_view);
        // Tapping row 1 of the subject list selects a subject with no answers, so the totals drop
        // to 0 questions and 0%.
        click(subjects.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(texts(report).contains("正确率：0%"));
        assertTrue(texts(report).contains("做题：0道"));
    }

    @Test
    public void aboutShowsTheServerText() {
        loginNewMember();
        AboutActivity about = open(R.id.ll_about, AboutActivity.class);
        // This text comes from the server and arrives after setup, so the test waits for it.
        waitFor(() -> texts(about).contains("法律职业资格考试备考应用"));
        assertTrue(texts(about).contains("关于我们"));
    }

    /** The page the web screen loads, as the server serves it. */
    static String page(WebUrlActivity web) throws Exception {
        // The shadow WebView only records the URL it was given and does not fetch it. The page
        // body is therefore fetched here.
        String url = shadowOf((WebView) find(web, R.id.wv_recharge)).getLastLoadedUrl();
        // Only pages under base_url + Hfive/ are expected; the failure message shows the actual
        // URL.
        assertTrue(url, url.startsWith(web.getString(R.string.base_url) + "Hfive/"));
        // Makes a real HTTP request to the server. The stream is closed by try-with-resources, and
        // the body is decoded as UTF-8 to match the Chinese text that is checked.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void agreementPrivacyAndPackageIntroPagesOpen() throws Exception {
        loginNewMember();
        // The agreement and privacy rows both open WebUrlActivity. The title check reads the
        // screen's own text, while page() checks what the server serves.
        WebUrlActivity agreement = open(R.id.ll_yonghuxieyi, WebUrlActivity.class);
        assertTrue(texts(agreement).contains("用户协议"));
        assertTrue(page(agreement).contains("使用本应用即表示您同意遵守本协议"));

        WebUrlActivity privacy = open(R.id.ll_yinsi, WebUrlActivity.class);
        assertTrue(texts(privacy).contains("隐私政策"));
        assertTrue(page(privacy).contains("我们仅收集提供服务所必需的信息"));

        // In the package list, the 介绍 icon of row 1 opens a product introduction, also in
        // WebUrlActivity.
        NewPayActivity pay = open(R.id.ll_chongzhi, NewPayActivity.class);
        waitFor(() -> texts(pay).contains("章节练习(有效期至"));
        RecyclerView list = find(pay, R.id.recycle_view);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_jieshao));
        // The intro is started by the pay screen rather than the Me tab, so the intent is taken
        // from the pay screen's shadow instead of through Me.open.
        Intent next = shadowOf(pay).getNextStartedActivity();
        WebUrlActivity intro = Robolectric.buildActivity(WebUrlActivity.class, next).setup().get();
        assertTrue(texts(intro).contains("商品介绍"));
        assertTrue(page(intro).contains("全部章节练习题目不限量"));
    }

    @Test
    public void permissionAndSharingPagesShowTheirLists() {
        loginNewMember();
        // Both lists are checked right after setup with no wait, so their text must be present as
        // soon as the screen is created.
        YingyongQuanxianActivity permissions = open(R.id.ll_qianxian_shuoming, YingyongQuanxianActivity.class);
        assertTrue(texts(permissions).contains("应用权限说明"));
        assertTrue(texts(permissions).contains("电话权限"));
        YingyongXinsigongxiangActivity sharing = open(R.id.ll_gongxiang, YingyongXinsigongxiangActivity.class);
        assertTrue(texts(sharing).contains("个人信息共享清单"));
        assertTrue(texts(sharing).contains("支付宝支付"));
    }
}
