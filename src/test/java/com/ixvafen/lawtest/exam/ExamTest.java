/*
 * Tests membership-gated exam features against a server running in this JVM. It covers the gate to
 * payment, the mock, simulation and past papers, answering and handing in, score reports,
 * collecting questions and the practice quota. Before each test, ownServer makes the server's data
 * reachable in-process, a new member logs in and the home screen is built. Tests then change the
 * member's server record by reflection on stubserver.Db. They move between screens by reading each
 * started intent and building the activity with start. start records each controller so close can
 * destroy every screen afterwards.
 */
package com.ixvafen.lawtest.exam;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.BaoGaoActivity;
import com.ixvafen.lawtest.activity.JiKaoActivity;
import com.ixvafen.lawtest.activity.LiNianActivity;
import com.ixvafen.lawtest.activity.LianXiActivity;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.MoNiActivity;
import com.ixvafen.lawtest.activity.NewPayActivity;
import com.ixvafen.lawtest.activity.ResultActivity;
import com.ixvafen.lawtest.activity.ScoreActivity;
import com.ixvafen.lawtest.activity.ZhenTiActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.base.RecycleViewFragment;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.fragment.KeMuFragment;
import com.ixvafen.lawtest.fragment.LiNianFragment;
import com.ixvafen.lawtest.fragment.PlaceholderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Membership gate, papers and questions of past exams, score report. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * The main screen built in member; clickHome taps its entries.
     */
    MainActivity home;

    /** A fresh member on the home tab (which sets the reading defaults and loads the packages). */
    @Before
    public void member() throws Exception {
        // ownServer rather than startServer: the tests read and change the server's data through
        // its classes, which only works when this JVM runs the server.
        ownServer();
        loginNewMember();
        home = open(MainActivity.class, new Intent(BaseApp.getContext(), MainActivity.class));
        // The wait ends when the model's getZhangjiegou is no longer null.
        waitFor(() -> BaseApp.getModel().getZhangjiegou() != null);
    }

    /** Starts the stand-in server in this JVM, so its data can be set; waits while another test run holds the port. */
    static void ownServer() throws Exception {
        // The static field server is read reflectively; a non-null value means this JVM already
        // runs the server.
        Field server = Class.forName("stubserver.Server").getDeclaredField("server");
        server.setAccessible(true);
        // Retries for up to 600000 ms (10 minutes). While the port answers, another process holds
        // it and the loop sleeps 2 s. Once connecting fails it starts the server, and a
        // RuntimeException from start leads to another 2 s wait. The loop ends as soon as the
        // field is set or the property stubserver.started exists; after the deadline it simply
        // returns.
        for (long end = System.currentTimeMillis() + 600000; server.get(null) == null && System.getProperty("stubserver.started") == null
                && System.currentTimeMillis() < end; ) {
            try (Socket busy = new Socket("127.0.0.1", 18086)) {
                Thread.sleep(2000);
            } catch (IOException free) {
                try {
                    stubserver.Server.start(18086);
                } catch (RuntimeException raced) {
                    Thread.sleep(2000);
                }
            }
        }
    }

    /** This member's record on the stand-in server (billing is outside the app, so tests set it). */
    static JsonObject serverMember() throws Exception {
        // Db.find is made accessible and called with the members table, the memberId key and the
        // model's id; callers change the member through the JsonObject it returns.
        Method find = Class.forName("stubserver.Db").getDeclaredMethod("find", String.class, String.class, Object.class);
        find.setAccessible(true);
        return (JsonObject) find.invoke(null, "members", "memberId", BaseApp.getModel().getId());
    }

    static void buyAll() throws Exception {
        // Each property is set on a fresh lookup of the same record: power 1 and a far-off timed
        // date make the member a paying one.
        serverMember().addProperty("power", 1);
        serverMember().addProperty("timed", "2099-12-31");
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the queue and returns null when the
        // screen started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent started(Activity activity) {
        // Peeking leaves the intent queued until it arrives, after which next takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    /**
     * Static and shared by the class's tests; close empties it after each test.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // Fails here if navigation led elsewhere, instead of building cls from another screen's
        // intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        return screen;
    }

    /** What Android does to finished screens. */
    static void destroyFinished() {
        for (ActivityController<?> screen : opened) {
            // Only screens that are finishing and not yet destroyed, so none is taken through
            // destroy twice.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    /** Closes this test's screens: their receivers live in the process-wide LocalBroadcastManager. */
    @After
    public void close() {
        for (ActivityController<?> screen : opened) {
            try {
                // Screens already destroyed throw on a second pause or stop; that is ignored.
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        opened.clear();
    }

    /** Waits for row `position` of the list and taps it. */
    static void tapRow(RecyclerView list, int position) {
        // Position 0, for example, waits for at least two items and for row 0's holder to be laid
        // out.
        waitFor(() -> list.getAdapter().getItemCount() > position + 1 && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static RecyclerView listOf(FragmentActivity activity, Class<?> fragment) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the recyclerView field of the first fragment of that class; fails if none is
            // added.
            if (fragment.isInstance(f)) return ((RecycleViewFragment<?, ?, ?>) f).recyclerView;
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** The page on screen. */
    static PlaceholderFragment page(LianXiActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive, so the page is matched by the topicId of
            // dtklist at index rather than taken as the first PlaceholderFragment.
            if (f instanceof PlaceholderFragment && ((PlaceholderFragment) f).data.topicId.equals(exam.dtklist.get(exam.index).topicId)) {
                return (PlaceholderFragment) f;
            }
        }
        throw new AssertionError("no page");
    }

    /** Picks the options (row ids) on the page on screen and submits the answer. */
    static void answer(LianXiActivity exam, int... rows) {
        View page = page(exam).getView();
        // Several rows give a multiple choice; they are clicked in the order given, then
        // submitted.
        for (int row : rows) click(page.findViewById(row));
        click(page.findViewById(R.id.tv_submit));
    }

    /** A short press (the floating button takes touches, not clicks). */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and the point (1,1), so the view sees no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Presses the view, moves the finger dx to the right at once and lifts it after holdMillis. */
    static void press(View view, int dx, long holdMillis) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1 + dx, 1, 0));
        Thread.sleep(holdMillis);   // the finger stays down this long
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1 + dx, 1, 0));
        idle();
    }

    static LianXiActivity paper(Intent intent) {
        LianXiActivity exam = open(LianXiActivity.class, intent);
        // The question list is filled by the io reply; idle afterwards builds the pages for it.
        waitFor(() -> exam.dtklist.size() > 0);
        idle();
        return exam;
    }

    static AlertDialog dialog(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The latest created dialog must be showing and its message must contain the text;
        // otherwise the test fails.
        assertTrue(d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains(message));
        return d;
    }

    /** Confirms the submission of the paper and opens the report the app then starts. */
    static ResultActivity handIn(LianXiActivity exam, String warning) {
        click(dialog(warning).getButton(AlertDialog.BUTTON_POSITIVE));
        // The report is built from the intent the paper screen starts after the confirmation.
        return open(ResultActivity.class, started(exam));
    }

    /** The first mock paper with topic 1 answered right and topic 6 wrong, handed in with the floating button. */
    static ResultActivity machinePaper(LianXiActivity exam) {
        // The paper has 8 questions; A is right on the first and wrong on the second, leaving 6
        // unanswered as the warning says. Its score is 100 / 8 × 1 = 12.5, shown as 1/8.
        assertEquals(8, exam.dtklist.size());
        answer(exam, R.id.ll_a);
        assertEquals(1, exam.index);   // moved on to the next question
        answer(exam, R.id.ll_a);
        // tv_move is the floating button; tap sends it touch events because it does not react to
        // clicks.
        tap(exam.findViewById(R.id.tv_move));
        return handIn(exam, "您还有6道题未作答");
    }

    Intent machinePaperIntent(int row) throws Exception {
        // buyAll comes first, so the home entry opens the list instead of payment.
        buyAll();
        JiKaoActivity list = open(JiKaoActivity.class, started(clickHome(R.id.ll_jikao)));
        tapRow(list.recyclerView, row);
        // Returns the row's intent without opening it, so a test can open the same paper twice.
        return next(list);
    }

    Activity clickHome(int entry) {
        click(find(home, entry));
        return home;
    }

    @Test
    public void homeSendsNonMembersToPaymentAndMembersToTheExams() throws Exception {
        // The same entry leads to NewPayActivity before buyAll and to MoNiActivity after it.
        assertEquals(NewPayActivity.class.getName(), started(clickHome(R.id.ll_moni)).getComponent().getClassName());
        buyAll();
        assertEquals(MoNiActivity.class.getName(), started(clickHome(R.id.ll_moni)).getComponent().getClassName());
    }

    @Test
    public void machinePaperHandedInShowsItsScore() throws Exception {
        ResultActivity result = machinePaper(paper(machinePaperIntent(0)));
        String shown = texts(result);
        assertTrue(shown, shown.contains("12.5") && shown.contains("总分100") && shown.contains("1/8"));
    }

    @Test
    public void machinePaperReopenedOffersItsSavedAnswers() throws Exception {
        Intent intent = machinePaperIntent(0);
        machinePaper(paper(intent));
        // Reopening with the same intent brings up a prompt about the saved answers; idleFor(600)
        // lets it appear.
        LianXiActivity again = open(LianXiActivity.class, intent);
        idleFor(600);
        click(find(again, R.id.ll_collect));   // no question yet while the prompt waits: nothing to collect
        click(again.window.getContentView().findViewById(R.id.tv_continue));   // review the saved answers
        assertEquals(1, LianXiActivity.isover);
        // Status 1 is right, 0 wrong and -1 unanswered, matching the two answers machinePaper
        // gave.
        assertEquals(Arrays.asList(1, 0, -1), Arrays.asList(again.dtklist.get(0).status, again.dtklist.get(1).status, again.dtklist.get(2).status));

        LianXiActivity restart = open(LianXiActivity.class, intent);
        idleFor(600);
        // Choosing tv_no starts over: all 8 questions are reloaded and isover returns to 0.
        click(restart.window.getContentView().findViewById(R.id.tv_no));
        waitFor(() -> restart.dtklist.size() == 8);
        assertEquals(0, LianXiActivity.isover);
    }

    @Test
    public void simulationNeedsOneAnswerAndIsHandedInFromTheAnswerSheet() throws Exception {
        buyAll();
        MoNiActivity list = open(MoNiActivity.class, started(clickHome(R.id.ll_moni)));
        tapRow(list.recyclerView, 0);
        LianXiActivity exam = paper(next(list));
        assertEquals(10, exam.dtklist.size());
        // ll_datika opens the answer sheet, whose own submit leads to the confirm dialog.
        click(exam.findViewById(R.id.ll_datika));
        click(exam.window.getContentView().findViewById(R.id.tv_submit));
        click(dialog("您还有10道题未作答").getButton(AlertDialog.BUTTON_POSITIVE));
        // With all 10 unanswered, confirming is refused by a toast and no report is started.
        assertEquals("至少做一道题才能交卷", ShadowToast.getTextOfLatestToast());
        assertNull(next(exam));

        answer(exam, R.id.ll_a, R.id.ll_b, R.id.ll_d);   // topic 3: A,B,D
        click(exam.findViewById(R.id.ll_datika));
        click(exam.window.getContentView().findViewById(R.id.tv_submit));
        String shown = texts(handIn(exam, "您还有9道题未作答"));
        // One right answer of 10 scores 100 / 10 = 10, shown as 1/10.
        assertTrue(shown, shown.contains("10") && shown.contains("总分100") && shown.contains("1/10"));
    }

    @Test
    public void pastPaperByYearGradesAWrongAnswerWrong() throws Exception {
        buyAll();
        LiNianActivity years = open(LiNianActivity.class, started(clickHome(R.id.ll_linian)));
        tapRow(listOf(years, LiNianFragment.class), 0);                 // 2023
        ZhenTiActivity papers = open(ZhenTiActivity.class, next(years));
        tapRow(papers.recyclerView, 1);                                 // 2023年客观题试卷二
        LianXiActivity exam = paper(next(papers));
        assertEquals(5, exam.dtklist.size());
        answer(exam, R.id.ll_a);                                        // topic 6: B is right
        // Status 0 marks the answer as wrong.
        assertEquals(0, exam.dtklist.get(0).status);
        press(exam.findViewById(R.id.tv_move), 60, 0);                 // a quick drag only moves the button
        // The quick drag opened no confirm dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        press(exam.findViewById(R.id.tv_move), 0, 300);                 // a tap held a little
        String shown = texts(handIn(exam, "您还有4道题未作答"));
        // 0/5 because the single answer was wrong.
        assertTrue(shown, shown.contains("0/5") && shown.contains("总分100"));
    }

    @Test
    public void collectOnAPaperFollowsEachQuestionsOwnState() throws Exception {
        // The paper is opened straight from extras for papersId 1, bypassing the lists.
        LianXiActivity exam = paper(new Intent(home, LianXiActivity.class).putExtra("title", "2023年客观题试卷一")
                .putExtra("papersId", "1").putExtra("type", 2).putExtra("one_type", 4));
        ImageView icon = exam.findViewById(R.id.iv_collect);
        click(exam.findViewById(R.id.ll_collect));
        // The toast follows the server reply, so it is awaited.
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) exam.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        // Resetting the toast keeps the second wait from passing on the first one.
        ShadowToast.reset();
        click(exam.findViewById(R.id.ll_collect));     // the next question is collected too
        // The icon is checked right after the click, before any reply, for the question now on
        // screen.
        assertEquals(R.mipmap.l_shoucang, shadowOf(icon.getDrawable()).getCreatedFromResId());
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChapterOnThePaperScreenTakesAnswers() {
        // A chapter, given by classId and type 0, is loaded into the same paper screen.
        LianXiActivity practice = paper(new Intent(home, LianXiActivity.class).putExtra("title", "第一节 自然人")
                .putExtra("classId", "111").putExtra("type", 0).putExtra("one_type", 1));
        answer(practice, R.id.ll_a);                    // question 1: A is right
        assertEquals(1, practice.dtklist.get(0).status);
    }

    @Test
    public void pastQuestionsBySubjectOpenThatSubjectsQuestions() throws Exception {
        buyAll();
        LiNianActivity years = open(LiNianActivity.class, started(clickHome(R.id.ll_linian)));
        click(find(years, R.id.tv_kemu));
        tapRow(listOf(years, KeMuFragment.class), 0);                   // 民法
        Intent intent = next(years);
        // A subject row starts the question screen with type 3.
        assertEquals(3, intent.getIntExtra("type", 0));
        LianXiActivitys questions = open(LianXiActivitys.class, intent);
        waitFor(() -> questions.dtklist.size() > 0);
        List<String> civilLawInPastPapers = Arrays.asList("1", "2", "6", "9", "11", "4", "10");
        assertEquals(7, questions.dtklist.size());
        // Each of the seven questions loaded must be one of the listed topic ids.
        for (int i = 0; i < 7; i++) assertTrue(civilLawInPastPapers.contains(questions.dtklist.get(i).topicId));
    }

    @Test
    public void nonMemberOverTheQuotaIsStoppedInPastPapersAndSimulations() throws Exception {
        // A nums of 0 puts the member over the quota; logging in again loads that into the model.
        serverMember().addProperty("nums", 0);
        login(BaseApp.getModel().getTel(), PASSWORD);
        LianXiActivity exam = paper(new Intent(home, LianXiActivity.class).putExtra("title", "2023年客观题试卷一")
                .putExtra("papersId", "1").putExtra("type", 2).putExtra("one_type", 4));
        answer(exam, R.id.ll_a);
        // The negative button leaves the paper, which finishes it.
        click(dialog("已达到做题上限").getButton(AlertDialog.BUTTON_NEGATIVE));   // 返回
        assertTrue(exam.isFinishing());
        // The finished paper goes through pause, stop and destroy, so its clock should stop.
        destroyFinished();
        settle();                                       // a tick sent before the stop lands first
        TextView clock = exam.findViewById(R.id.tv_time);
        String shown = clock.getText().toString();
        // If the clock still ran, 2.2 s of real time would change its text.
        Thread.sleep(2200);
        idle();
        assertEquals(shown, clock.getText().toString());   // the left paper's clock stopped

        LianXiActivity simulation = paper(new Intent(home, LianXiActivity.class).putExtra("title", "全真模拟考试（二）")
                .putExtra("simulationId", "2").putExtra("type", 4).putExtra("one_type", 3));
        answer(simulation, R.id.ll_a);
        // The positive button starts the recharge screen instead.
        click(dialog("已达到做题上限").getButton(AlertDialog.BUTTON_POSITIVE));   // 前往充值
        assertEquals("com.ixvafen.lawtest.activity.RechargeActivity", next(simulation).getComponent().getClassName());
        // The pause lets the counting requests reach the server before a new login reads the
        // counts.
        Thread.sleep(500);
        UserBean counted = login(BaseApp.getModel().getTel(), PASSWORD);   // the server counted one of each
        // The server record is the assertion message, shown if the counts differ.
        assertEquals(serverMember().toString(), Arrays.asList(1, 1), Arrays.asList(counted.papers, counted.simulation));
    }

    @Test
    public void reportSharesTheScoreAndLeadsBackToTheAnsweredPaper() throws Exception {
        // Its controller is kept so the paper can be resumed after the report closes.
        ActivityController<LianXiActivity> screen = start(LianXiActivity.class, machinePaperIntent(0));
        LianXiActivity exam = screen.get();
        waitFor(() -> exam.dtklist.size() > 0);
        ResultActivity result = machinePaper(exam);
        click(find(result, R.id.tv_share));
        // The share is started as a chooser that carries the share intent in EXTRA_INTENT.
        Intent share = started(result).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("我在“冲刺押题卷（一）”中得了12.5分"));

        click(find(result, R.id.tv_chakan));   // 查看解析
        assertTrue(result.isFinishing());
        // Pausing and resuming stands for coming back from the report; the paper then shows the
        // explanation (ll_jiexi) and isover is 1.
        screen.pause().resume();   // back on the paper
        assertEquals(1, LianXiActivity.isover);
        assertEquals(View.VISIBLE, page(exam).getView().findViewById(R.id.ll_jiexi).getVisibility());

        ResultActivity again = machinePaper(paper(machinePaperIntent(1)));
        // The back key on the second report finishes both the report and the paper screen kept in
        // LianXiActivity.lianxi.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing() && LianXiActivity.lianxi.isFinishing());
    }

    @Test
    public void pastReportsListHandedInPapersAndOpenTheirScore() throws Exception {
        // Opening the 我的 tab puts ll_baogao on screen.
        click(find(home, R.id.ll_wode));
        click(find(home, R.id.ll_baogao));
        BaoGaoActivity none = open(BaoGaoActivity.class, started(home));
        Thread.sleep(500);
        idle();
        // With nothing handed in, the list stays empty after 500 ms and iv_kong is visible.
        assertTrue(none.adapter.mData.isEmpty() && find(none, R.id.iv_kong).getVisibility() == View.VISIBLE);

        machinePaper(paper(machinePaperIntent(0)));
        click(find(home, R.id.ll_baogao));
        BaoGaoActivity reports = open(BaoGaoActivity.class, started(home));
        tapRow(reports.recyclerView, 0);
        // After one handed-in paper, the list shows its 12.5 score and hides iv_kong.
        assertTrue(texts(reports).contains("12.5分") && find(reports, R.id.iv_kong).getVisibility() == View.GONE);
        ScoreActivity score = open(ScoreActivity.class, next(reports));
        waitFor(() -> texts(score).contains("冲刺押题卷（一）"));
        String shown = texts(score);
        assertTrue(shown, shown.contains("12.5") && shown.contains("总分100") && shown.contains("1/8") && shown.contains("88%"));
        click(find(score, R.id.tv_share));
        Intent share = started(score).getParcelableExtra(Intent.EXTRA_INTENT);
        // The score screen's share text carries the right count out of the total.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("答对1/8题"));
    }

    @Test
    public void aRightAnswerKeepsItsColourWhenThePaperIsRestyled() throws Exception {
        LianXiActivity exam = paper(machinePaperIntent(0));
        View first = page(exam).getView();
        answer(exam, R.id.ll_a);                      // topic 1: A is right
        // tv_false on the first page carries the colour of the given answer; a right one uses
        // theme_color.
        TextView yours = first.findViewById(R.id.tv_false);
        int right = exam.getResources().getColor(R.color.theme_color);
        assertEquals(right, yours.getCurrentTextColor());
        click(exam.findViewById(R.id.ll_setting));
        click(exam.window.getContentView().findViewById(R.id.tv_sixteen));
        // Choosing tv_sixteen in the settings popup restyles the paper, yet the right answer keeps
        // theme_color.
        assertEquals(right, yours.getCurrentTextColor());
    }
}
