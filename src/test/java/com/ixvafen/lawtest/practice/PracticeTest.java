/*
 * Robolectric tests that drive the practice screens through their views as a newly logged-in
 * member: chapter practice reached from the Home tab, switching subject, grading answers, random
 * practice with a chosen count, the daily question and the non-member question quota. The static
 * helpers build activities, catch the intent one screen starts and tap options on the page the
 * ViewPager shows, and QuestionScreenTest imports them as well. Most tests chain screens by
 * handing the intent a screen started to open(), so each step needs the previous screen to have
 * fired it. Reading mode, resume point, level and quota are kept in BaseApp's model and carry from
 * one screen to the next within a test.
 */
package com.ixvafen.lawtest.practice;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.EveryActivity;
import com.ixvafen.lawtest.activity.KeMuActivity;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.RechargeActivity;
import com.ixvafen.lawtest.activity.SelectNum2Activity;
import com.ixvafen.lawtest.activity.SelectNumActivity;
import com.ixvafen.lawtest.activity.SuiJiActivity;
import com.ixvafen.lawtest.activity.ZhangJieActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.fragment.HomeFragment;
import com.ixvafen.lawtest.fragment.PlaceholderFragments;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chapter practice (resume, clear), random practice, daily question, the free quota. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Runs before each test, so every test begins as a new member who has just logged in.
     */
    @Before
    public void member() {
        loginNewMember();
    }

    /** The reading settings the Home tab sets on its first start. */
    static void readingDefaults() {
        // Tests that open a question screen directly skip the Home tab, so they call this to give
        // the mode, the memorise switch and the text size the values the screens read.
        BaseApp.getModel().setMoshi("day");
        BaseApp.getModel().setBeiti("no");
        BaseApp.getModel().setTextSize(14);
    }

    /** The Home tab of a fresh member, with the subject list loaded. */
    static MainActivity home() {
        // setup() takes the activity through create, start, resume and visible before the
        // fragments are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only a HomeFragment is waited on, until its typelist is non-empty; if the manager holds
        // no HomeFragment, the method returns without waiting.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) waitFor(() -> ((HomeFragment) f).typelist.size() > 0);
        }
        return main;
    }

    /** Waits for the activity to start another one; returns that intent. */
    static Intent started(Activity activity) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition is the only copy kept; a second call would give the next intent or null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The unchecked cast holds because buildActivity(cls, ...) builds an instance of cls.
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the question screen and waits for its questions. */
    static LianXiActivitys questions(Intent intent) {
        // The wait also ends when the screen finishes, for example when the quota dialog closes
        // it, so a caller must check dtklist or isFinishing itself.
        LianXiActivitys lx = open(LianXiActivitys.class, intent);
        waitFor(() -> lx.dtklist.size() > 0 || lx.isFinishing());
        idle();
        return lx;
    }

    static ViewPager pager(Activity a) {
        return find(a, R.id.container);
    }

    static View page(LianXiActivitys lx) {
        ViewPager vp = pager(lx);
        // Asking the adapter for the item at the current position gives that page's Fragment, and
        // its view is the page on screen.
        return ((Fragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem())).getView();
    }

    /** Taps the options (view ids) of the page shown, then 确认答案. */
    static void answer(LianXiActivitys lx, int... options) {
        // The page is taken once, before any tap, so the options and 确认答案 are all pressed on the
        // same page even if a right answer moves the pager on.
        View page = page(lx);
        for (int id : options) click(page.findViewById(id));
        click(page.findViewById(R.id.tv_submit));
    }

    static String toast() {
        // The latest toast of the test is returned, so the tests read it straight after the action
        // or wait until it equals the text they expect.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void chapterPracticeResumesWhereLeftAndClearStartsOver() {
        MainActivity main = home();
        click(find(main, R.id.ll_zhangjie));
        // The Home tab fired an intent for chapter practice; it is caught here and used to build
        // the chapter screen.
        ZhangJieActivity zj = open(ZhangJieActivity.class, started(main));
        ExpandableListView list = find(zj, R.id.type_list);
        waitFor(() -> texts(zj).contains("第一章 民法总则"));
        assertTrue(texts(zj).contains("共8道题"));
        list.expandGroup(0);
        idle();
        assertTrue(texts(zj).contains("第一节 自然人"));
        // Group 0 is expanded and its header holds position 0, so position 1 is its first section
        // row.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        // The section's intent is kept so the same section can be reopened later, after the resume
        // point has been cleared.
        Intent chapter = started(zj);
        LianXiActivitys lx = questions(chapter);
        assertEquals(5, lx.dtklist.size());
        assertTrue(texts(lx).contains("下列哪一类人属于无民事行为能力人"));

        answer(lx, R.id.ll_a);                       // question 1: A is right
        idle();
        assertEquals(1, lx.dtklist.get(0).status);
        assertEquals(1, pager(lx).getCurrentItem()); // a right answer moves on
        settle();
        // The volume key is sent straight to onKeyDown, to show that it leaves the question screen
        // open.
        lx.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(lx.isFinishing());               // only back leaves
        click(find(lx, R.id.iv_back));
        assertTrue(lx.isFinishing());
        // Leaving by back after an answer stores a resume point in the model.
        assertNotNull(BaseApp.getModel().getJixu());

        // A second chapter screen gets the first one's typelist as its list extra, so it shows the
        // same chapters and the resume popup, which is read from its window.
        ZhangJieActivity again = open(ZhangJieActivity.class, new Intent().putExtra("list", zj.typelist));
        idleFor(200);
        TextView prompt = again.window.getContentView().findViewById(R.id.tv_content);
        // The prompt counts from 1: the saved index 1 is shown as question 2.
        assertEquals("您上次做到民法-第一章 民法总则-第一节 自然人的第2道题", prompt.getText().toString());
        click(again.window.getContentView().findViewById(R.id.tv_continue));
        LianXiActivitys resumed = questions(started(again));
        assertEquals(1, pager(resumed).getCurrentItem());
        assertEquals(1, resumed.dtklist.get(0).status);

        // tv_edit opens a confirm popup; tv_sure in that popup clears the progress, and the toast
        // is the sign that the clearing is done.
        click(find(again, R.id.tv_edit));
        click(again.window.getContentView().findViewById(R.id.tv_sure));
        waitFor(() -> "清除成功".equals(toast()));
        // Opened again with the saved intent, the section starts at index 0 and question 1 is back
        // to -1, unanswered.
        LianXiActivitys fresh = questions(chapter);
        assertEquals(0, pager(fresh).getCurrentItem());
        assertEquals(-1, fresh.dtklist.get(0).status);

        pager(fresh).setCurrentItem(4);              // the last question answered: resume stays on it
        idle();
        answer(fresh, R.id.ll_a);
        settle();
        // Each call to questions() builds a new LianXiActivitys, so index and the pager are read
        // as restored from stored progress.
        LianXiActivitys finished = questions(chapter);
        assertEquals(4, finished.index);
        assertEquals(4, pager(finished).getCurrentItem());
        // Collecting still works on a screen that resumed on its last question.
        click(find(finished, R.id.ll_collect));
        waitFor(() -> "已收藏".equals(toast()));
    }

    @Test
    public void chapterPracticeSwitchesSubjectFromTheHeaderAtTheTop() {
        MainActivity main = home();
        click(find(main, R.id.ll_zhangjie));
        ZhangJieActivity zj = open(ZhangJieActivity.class, started(main));
        waitFor(() -> texts(zj).contains("第一章 民法总则"));
        assertTrue(texts(zj).startsWith("民法\n"));      // the subject heads the screen
        click((View) ((View) find(zj, R.id.tv_head)).getParent()); // a tap on it reaches ll_head's picker
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by type in the dialog's view tree and moved to the index of 刑法 in its
        // displayed values.
        NumberPicker wheel = (NumberPicker) first(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf("刑法"));
        // The confirm button has no id in use here, so it is found by its text 确定.
        first(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(0, ((ExpandableListView) find(zj, R.id.type_list)).getCount()); // till 刑法's chapters come, no row of 民法's is left to tap
        // Only after this wait does the list hold the chapters of the subject just picked.
        waitFor(() -> texts(zj).contains("第一章 犯罪构成"));
        assertTrue(texts(zj).startsWith("刑法\n"));
        assertFalse(texts(zj).contains("民法总则"));
    }

    @Test
    public void answersAreGradedAndEmptyOrMemorisedAnswersRefused() {
        readingDefaults();
        // new Intent(CHAPTER) copies the shared template, so this test cannot change the extras
        // the other tests start from.
        Intent chapter = new Intent(QuestionScreenTest.CHAPTER);
        LianXiActivitys lx = questions(chapter);
        View page = page(lx);
        // With no option picked, the submit is refused and question 1 stays at -1, unanswered.
        click(page.findViewById(R.id.tv_submit));
        assertEquals("至少选择一个选项", toast());
        assertEquals(-1, lx.dtklist.get(0).status);

        answer(lx, R.id.ll_b);                       // question 1 is A: B is wrong
        // page still refers to question 1, because a wrong answer leaves the pager where it was.
        TextView yours = page.findViewById(R.id.tv_false);
        assertEquals("B", yours.getText().toString());
        assertEquals(0, lx.dtklist.get(0).status);
        assertEquals(0, pager(lx).getCurrentItem());  // a wrong answer stays
        settle();

        pager(lx).setCurrentItem(2);                 // question 3 (A,B,D): A and B only is wrong
        idle();
        // Both options are tapped before the single submit, so the answer graded is "A,B" against
        // the stored "A,B,D".
        answer(lx, R.id.ll_a, R.id.ll_b);
        assertEquals(0, lx.dtklist.get(2).status);
        settle();

        // The reopened screen lands one past the last question answered: index 2 + 1 = 3.
        LianXiActivitys again = questions(chapter);  // the server kept both answers and the place
        assertEquals(0, again.dtklist.get(0).status);
        assertEquals(0, again.dtklist.get(2).status);
        assertEquals(3, pager(again).getCurrentItem());

        // The model is changed while the screen is open, and the next option tap already reads the
        // new mode.
        BaseApp.getModel().setBeiti("yes");
        click(page(again).findViewById(R.id.ll_a));
        assertEquals("当前为背题模式，无需作答", toast());
    }

    @Test
    public void randomPracticeTakesTheChosenNumberWithinBounds() {
        readingDefaults();
        SuiJiActivity suiji = open(SuiJiActivity.class, new Intent());
        click(find(suiji, R.id.ll_jizhong));
        SelectNumActivity select = open(SelectNumActivity.class, started(suiji));
        TextView fin = find(select, R.id.tv_final);
        // tv_100 sets the count to the maximum, so the add tap after it is refused and the count
        // stays at 100.
        click(find(select, R.id.tv_100));
        click(find(select, R.id.tv_add));
        assertEquals("最多选择100道题", toast());
        assertEquals("100", fin.getText().toString());
        click(find(select, R.id.tv_20));
        // Starting from 20, nineteen taps on reduce leave 1, the minimum, so one more tap is
        // refused.
        for (int i = 0; i < 19; i++) click(find(select, R.id.tv_reduce));
        assertEquals("1", fin.getText().toString());
        click(find(select, R.id.tv_reduce));
        assertEquals("最少选择一道题", toast());
        // Two taps on add from 1 make 3, and the question screen opened next must hold exactly 3.
        click(find(select, R.id.tv_add));
        click(find(select, R.id.tv_add));
        click(find(select, R.id.tv_start));
        LianXiActivitys lx = questions(started(select));
        assertEquals(3, lx.dtklist.size());
        assertEquals("/3", ((TextView) page(lx).findViewById(R.id.tv_all)).getText().toString());
        assertTrue(texts(lx).contains("集中连做"));
    }

    @Test
    public void randomPracticeInOneSubjectOnlyAsksThatSubject() {
        readingDefaults();
        SuiJiActivity suiji = open(SuiJiActivity.class, new Intent());
        click(find(suiji, R.id.ll_xuanze));
        KeMuActivity kemu = open(KeMuActivity.class, started(suiji));
        RecyclerView rows = find(kemu, R.id.recycle_view);
        waitFor(() -> texts(kemu).contains("刑法"));
        idle();
        // Only the row views laid out in the RecyclerView are scanned; if no row shows 刑法,
        // criminal stays null.
        View criminal = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "刑法".contentEquals(name.getText())) criminal = rows.getChildAt(i);
        }
        click(criminal);
        SelectNum2Activity select = open(SelectNum2Activity.class, started(kemu));
        click(find(select, R.id.tv_20));
        click(find(select, R.id.tv_start));
        // Tapping start on the count screen also makes the subject list finish.
        assertTrue(kemu.isFinishing());
        LianXiActivitys lx = questions(started(select));
        assertEquals(9, lx.dtklist.size());           // 刑法 has 9 questions, fewer than 20
        for (int i = 0; i < lx.dtklist.size(); i++) {
            // topicId is a numeric string; ids 13 to 21 are the nine 刑法 questions, 21 − 13 + 1 =
            // 9.
            int id = Integer.parseInt(lx.dtklist.get(i).topicId);
            assertTrue(id >= 13 && id <= 21);
        }
    }

    @Test
    public void dailyQuestionIsGradedOnSubmit() {
        MainActivity main = home();
        click(find(main, R.id.ll_meiri));
        // Only create() runs at first, so submit is tapped before the question has loaded; the
        // rest of the lifecycle follows on the next line.
        ActivityController<EveryActivity> screen = Robolectric.buildActivity(EveryActivity.class, started(main)).create();
        screen.get().findViewById(R.id.tv_submit).performClick();   // before the question is in: nothing to grade
        EveryActivity every = screen.start().postCreate(null).resume().visible().get();
        waitFor(() -> every.everyBean != null);
        idle();
        // The count is read before this answer is sent, to compare with the count a later fetch
        // returns.
        int times = Integer.parseInt(every.everyBean.times);
        assertTrue(texts(every).contains(every.everyBean.title));
        click(find(every, R.id.tv_submit));
        assertEquals("至少选择一个选项", toast());
        click(find(every, R.id.ll_a));
        click(find(every, R.id.ll_b));
        click(find(every, R.id.tv_submit));
        TextView yours = find(every, R.id.tv_false);
        assertEquals("A,B", yours.getText().toString());
        // The daily question's right answer is not fixed, so the expected colour is picked from
        // whether "A,B" equals anoption.
        boolean right = "A,B".equals(every.everyBean.anoption);
        assertEquals(getColor(right ? R.color.theme_color : R.color.theme_red), yours.getCurrentTextColor());
        click(find(every, R.id.ll_c));                // answered: taps change nothing
        assertEquals("A,B", yours.getText().toString());
        click(find(every, R.id.iv_setting));
        click(every.window.getContentView().findViewById(R.id.tv_sixteen)); // restyling keeps the graded answer shown
        assertEquals(View.VISIBLE, find(every, R.id.ll_jiexi).getVisibility());
        assertEquals(getColor(right ? R.color.theme_color : R.color.theme_red), yours.getCurrentTextColor());
        settle();
        EveryActivity again = open(EveryActivity.class, new Intent());
        waitFor(() -> again.everyBean != null);
        // The next fetch shows times one higher, so the submit above was counted once.
        assertEquals(times + 1, Integer.parseInt(again.everyBean.times));
    }

    static int getColor(int id) {
        // The colour is resolved through the app context so it can be compared with
        // getCurrentTextColor.
        return BaseApp.getContext().getResources().getColor(id);
    }

    static AlertDialog quotaDialog() {
        // Fails the test unless the latest alert is showing with the membership-quota text, and
        // returns it so the caller can press one of its buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("你还未开通会员，已达到做题上限，是否前往开通会员？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void nonMemberOverTheQuotaIsStopped() {
        BaseApp.getModel().setLevel("pending");    // the main screen's profile refresh overwrites it, and the bar
        home();
        // Both conditions are needed: the chapter structure has to be loaded, and the level must
        // no longer be the placeholder, which shows the profile refresh has run.
        waitFor(() -> BaseApp.getModel().getZhangjiegou() != null && !"pending".equals(BaseApp.getModel().getLevel()));
        // bar equal to nums puts the member exactly at the limit, which is allowed.
        BaseApp.getModel().setBar(BaseApp.getModel().getNums());
        LianXiActivitys chapter = questions(new Intent(QuestionScreenTest.CHAPTER));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());     // at the limit, not over it
        // Going to question 2 takes bar to nums + 1, over the limit, and the quota dialog appears.
        pager(chapter).setCurrentItem(1);
        idle();
        // The positive button opens the recharge screen.
        click(quotaDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RechargeActivity.class.getName(), started(chapter).getComponent().getClassName());
        assertEquals(BaseApp.getModel().getNums() + 1, BaseApp.getModel().getBar());

        // The extras follow the random-practice screen: title 集中连做, num "5" as a string and type
        // 6.
        LianXiActivitys random = questions(new Intent().putExtra("title", "集中连做").putExtra("num", "5").putExtra("type", 6));
        click(quotaDialog().getButton(DialogInterface.BUTTON_NEGATIVE));   // checked again on opening
        // The negative button closes the question screen.
        assertTrue(random.isFinishing());
    }

    @Test
    public void aSubmittedAnswerIsSentOnce() {
        readingDefaults();
        Intent chapter = new Intent(QuestionScreenTest.CHAPTER);
        LianXiActivitys lx = questions(chapter);
        // tv_all_num is read on question 1 before the answer, so a single submit should raise it
        // by one.
        int times = Integer.parseInt(((TextView) page(lx).findViewById(R.id.tv_all_num)).getText().toString());
        answer(lx, R.id.ll_b);                        // question 1 is A: B is wrong, the page stays
        click(page(lx).findViewById(R.id.tv_submit)); // 确认答案 tapped again
        settle();
        LianXiActivitys again = questions(chapter);
        pager(again).setCurrentItem(0);
        idle();
        // The count rose by one, not two, so the second tap on 确认答案 was not sent again.
        assertEquals(times + 1, Integer.parseInt(((TextView) page(again).findViewById(R.id.tv_all_num)).getText().toString()));
    }
}
