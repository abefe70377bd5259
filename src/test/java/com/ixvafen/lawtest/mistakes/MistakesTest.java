/*
 * Robolectric tests of the 错题本 tab and its screens: my wrong answers by time and by subject,
 * commonly missed and hot questions with their quota, my collection, and practice history. Each
 * test first seeds data by driving LianXiPresenter directly (answer and collect). fromCuoTi then
 * opens the tab row and runs the started intent as the next screen. Rows that open a question are
 * checked by assertOpensQuestion. The quota is reached by setting the model's bar to its nums, so
 * the next tap shows a dialog instead of opening a question.
 */
package com.ixvafen.lawtest.mistakes;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.CollectActivity;
import com.ixvafen.lawtest.activity.HistoryActivity;
import com.ixvafen.lawtest.activity.HistroyTiMuActivity;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.MyErrorActivity;
import com.ixvafen.lawtest.activity.ReDianActivity;
import com.ixvafen.lawtest.activity.RechargeActivity;
import com.ixvafen.lawtest.activity.TestActivity;
import com.ixvafen.lawtest.activity.YiCuoActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.presenter.LianXiPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** My wrong answers, commonly missed, hot questions, my collection, practice history. */
@RunWith(RobolectricTestRunner.class)
public class MistakesTest {
    // bank questions (stubs/server/data/questions.json)
    static final String Q1 = "根据民法典的规定，下列哪一类人属于无民事行为能力人？", Q14 = "已满多少周岁的人犯罪，应当负刑事责任？",
            Q2 = "自然人的民事权利能力从何时开始？";

    @Before
    public void member() {
        // Logs in a new member before each test. The counts and row numbers checked below assume
        // no earlier answers or collections.
        loginNewMember();
    }

    /** Hands in answers as a practice screen does (LianXiPresenter.back); leixing 1 = a past paper (papersId). */
    static void answer(int leixing, String paperId, int status, String... topicIds) {
        // Every topic in one call gets the same status, so mixed results need two calls. Status 0
        // puts a question in the wrong book, and a topic answered with 1 stays out.
        ArrayList<Map> maps = new ArrayList<>();
        for (String id : topicIds) {
            Map<String, Object> m = new HashMap<>();
            m.put("topicId", id);
            m.put("status", status);
            maps.add(m);
        }
        Screen screen = new Screen();
        LianXiPresenter presenter = new LianXiPresenter();
        presenter.attachView(screen);
        // leixing is passed as both the second and the fifth argument, and paperId matters only
        // for leixing 1. The wait on screen.report holds the test until the presenter has reported
        // back.
        presenter.back(null, leixing, maps, 4, leixing, paperId, "00:00:30");
        waitFor(() -> screen.report != null);
    }

    /** Collects a question as the practice screen's star does. */
    static void collect(String topicId) {
        // The 已收藏 toast is taken as the sign that the server stored the collection.
        LianXiPresenter presenter = new LianXiPresenter();
        presenter.attachView(new Screen());
        presenter.collect(null, topicId, 1);
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start, resume and visible with the given intent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        // When no intent was started, an explicit one for the class is built.
        return open(cls, new Intent(BaseApp.getContext(), cls));
    }

    /** Home, then the 错题本 tab, then the row with this id; returns the screen the row opens. */
    static <T extends Activity> T fromCuoTi(int row, Class<T> cls) {
        // Asserts that the row's intent targets cls before building it, so a row that opens a
        // different screen fails here.
        MainActivity main = open(MainActivity.class);
        click(find(main, R.id.ll_cuoti));
        click(find(main, row));
        Intent intent = next(main);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns. A second call yields the following
        // intent or null, and the quota tests use null to prove that no screen opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpensQuestion(Intent intent, String title, String topicId) {
        // Checks that a question opens in LianXiActivitys with type 5, a title naming the list it
        // came from, and the topic id.
        assertEquals(LianXiActivitys.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(topicId, intent.getStringExtra("topicId"));
        assertEquals(5, intent.getIntExtra("type", 0));
    }

    /** Opens group g of the list and taps its child c. */
    static void tapChild(ExpandableListView list, int g, int c) {
        // A child has a flat position only while its group is expanded. getFlatListPosition turns
        // the packed group/child pair into the row index that performItemClick expects. For
        // example, group 1 child 0 with group 0 collapsed is flat position 2.
        expand(list, g);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
        // Lets the click's posted work run before the caller inspects the started intent.
        idle();
    }

    /** Opens group g of the list and scrolls it to the top. */
    static void expand(ExpandableListView list, int g) {
        // setSelectedGroup scrolls the group to the top so its child rows are laid out, which
        // inFirstChild relies on.
        list.expandGroup(g);
        list.setSelectedGroup(g);
        idle();
    }

    /** The view with this id in the first shown child row of the list. */
    static View inFirstChild(ExpandableListView list, int id) {
        // Scans only the rows currently laid out, from the top. Rows without the id are skipped,
        // so the first match is the topmost shown row that has it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(id);
            if (row != null) return row;
        }
        throw new AssertionError("no child row shown");
    }

    static void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    @Test
    public void myWrongAnswersByTimeOpenAndRemove() {
        // Topics 2 and 1 are answered wrong and topic 14 right. The by-time list numbers its rows,
        // so Q1 is 1. and Q2 is 2.
        answer(0, "", 0, "2", "1");
        answer(0, "", 1, "14");
        MyErrorActivity errors = fromCuoTi(R.id.ll_mycuoti, MyErrorActivity.class);
        waitForText(errors, "1." + Q1);
        settle();   // the list loads at creation and again at resume
        assertTrue(texts(errors).contains("2." + Q2));
        assertFalse(texts(errors).contains(Q14)); // answered right
        RecyclerView rows = find(errors, R.id.recycle_view);
        assertFalse(texts(errors).contains("正确答案：A"));
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more)); // 更多 unfolds the answer
        assertTrue(texts(errors).contains("正确答案：A"));
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more)); // and another row's, at once
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_more).getVisibility());

        // Tapping the row body, not one of its buttons, opens question 1 in practice.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertOpensQuestion(next(errors), "我的错题", "1");

        // tv_out removes row 0. The list reloads, and Q2 moves up and is numbered 1.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_out));
        waitFor(() -> !texts(errors).contains(Q1));
        assertEquals("已移除错题", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(errors).contains("1." + Q2));
        // the reloaded row takes an unfolded holder's place, folded
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_more).getVisibility());
    }

    @Test
    public void myWrongAnswersBySubjectOpenAndRemove() {
        // Topics 1 and 14 answered wrong put one question in each of two subjects, 民法 and 刑法.
        answer(0, "", 0, "1", "14");
        MyErrorActivity errors = fromCuoTi(R.id.ll_mycuoti, MyErrorActivity.class);
        // tv_kemu switches to the per-subject expandable list.
        click(find(errors, R.id.tv_kemu));
        waitForText(errors, "刑法");
        assertTrue(texts(errors).contains("民法"));
        assertTrue(texts(errors).contains("共1道题错题"));

        ExpandableListView list = find(errors, R.id.type_list);
        expand(list, 0);
        click(inFirstChild(list, R.id.iv_more)); // 更多 unfolds the civil-law question
        // Collapsing group 0 makes group 1's first child the first shown child that inFirstChild
        // finds.
        list.collapseGroup(0);
        tapChild(list, 1, 0);
        assertOpensQuestion(next(errors), "我的错题", "14");
        waitForText(errors, Q14);
        click(inFirstChild(list, R.id.iv_more)); // and then the criminal-law one, on its first tap
        assertEquals(View.VISIBLE, inFirstChild(list, R.id.ll_more).getVisibility());
        // Removing the only 刑法 question also removes its group, leaving one group.
        click(inFirstChild(list, R.id.tv_out));
        waitFor(() -> !texts(errors).contains("刑法"));
        assertTrue(texts(errors).contains("民法"));
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void wrongQuestionScreenRemovesItFromTheBook() {
        // Topics 14 and 1 answered wrong; Q1 is still row 1, so rows are not in hand-in order.
        answer(0, "", 0, "14", "1");
        MyErrorActivity errors = fromCuoTi(R.id.ll_mycuoti, MyErrorActivity.class);
        waitForText(errors, "1." + Q1);
        RecyclerView rows = find(errors, R.id.recycle_view);
        // tv_enter opens the question screen for row 0, which holds Q1.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_enter));
        LianXiActivitys question = open(LianXiActivitys.class, next(errors));
        waitForText(question, Q1);
        assertTrue(texts(question).contains("移除错题"));
        // ll_delect removes the question from the book and closes the screen.
        click(find(question, R.id.ll_delect));
        waitFor(question::isFinishing);
        assertEquals("已移除错题", ShadowToast.getTextOfLatestToast());
        // A new MyErrorActivity loads the book again, and only Q14 is left.
        MyErrorActivity again = open(MyErrorActivity.class);
        waitForText(again, Q14);
        assertFalse(texts(again).contains(Q1));
    }

    @Test
    public void commonlyMissedOpensQuestionsUntilTheQuotaIsReached() {
        // Topic 27 is answered wrong three times in one hand-in.
        answer(0, "", 0, "27", "27", "27");
        YiCuoActivity yicuo = fromCuoTi(R.id.ll_yicuo, YiCuoActivity.class);
        waitForText(yicuo, "行政法与行政诉讼法");
        ExpandableListView list = find(yicuo, R.id.type_list);
        // group holds the screen's group titles and childId the topic ids per group. Positions are
        // looked up by value instead of being hard-coded.
        int g = yicuo.group.indexOf("行政法与行政诉讼法");
        expand(list, g);
        waitForText(yicuo, "错误率");
        // Checks that the shown error rate contains no doubled percent sign.
        assertFalse(texts(yicuo).contains("%%"));

        // Opening a question adds 1 to bar, first on the local model and then on the server.
        int bar = BaseApp.getModel().getBar();
        tapChild(list, g, yicuo.childId.get(g).indexOf("27"));
        assertOpensQuestion(next(yicuo), "易错题", "27");
        assertEquals(bar + 1, BaseApp.getModel().getBar());
        // Logging in again returns the server's copy of bar, which shows that the increase was
        // sent.
        waitFor(() -> login(BaseApp.getModel().getTel(), PASSWORD).bar == bar + 1); // limit type 2 counted

        // With bar equal to nums, the next tap shows a dialog and starts nothing. Only its
        // positive button opens RechargeActivity.
        BaseApp.getModel().setBar(BaseApp.getModel().getNums());
        tapChild(list, g, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(yicuo));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RechargeActivity.class.getName(), next(yicuo).getComponent().getClassName());
    }

    @Test
    public void hotQuestionsShowCollectCountsAndKeepTheQuota() {
        // Collecting topic 14 gives it a collect count (人收藏) in the hot list.
        collect("14");
        ReDianActivity hot = fromCuoTi(R.id.ll_redian, ReDianActivity.class);
        waitForText(hot, "刑法");
        ExpandableListView list = find(hot, R.id.type_list);
        int g = hot.group.indexOf("刑法"), c = hot.childId.get(g).indexOf("14");
        expand(list, g);
        waitForText(hot, "人收藏");
        tapChild(list, g, c);
        assertOpensQuestion(next(hot), "热点试题", "14");

        // At the quota, the dialog's negative button closes it and opens nothing.
        BaseApp.getModel().setBar(BaseApp.getModel().getNums());
        tapChild(list, g, c);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertNull(next(hot));
    }

    @Test
    public void myCollectionOpensAndUncollects() {
        // One question is collected in each of 民法 and 刑法, so each subject group shows 共1道题.
        collect("1");
        collect("14");
        CollectActivity collection = fromCuoTi(R.id.ll_shoucang, CollectActivity.class);
        waitForText(collection, "刑法");
        assertTrue(texts(collection).contains("民法"));
        assertTrue(texts(collection).contains("共1道题"));
        ExpandableListView list = find(collection, R.id.type_list);
        // Group 0 child 0 is question 1, which is collected under 民法.
        tapChild(list, 0, 0);
        assertOpensQuestion(next(collection), "我的收藏", "1");
        waitForText(collection, "1." + Q1);

        // The first shown child is the expanded 民法 question. Uncollecting it means a reload no
        // longer lists 民法 at all.
        click(inFirstChild(list, R.id.tv_out));
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        CollectActivity again = open(CollectActivity.class);
        waitForText(again, "刑法");
        assertFalse(texts(again).contains("民法"));
    }

    @Test
    public void historyListsAnsweredQuestionsBySubject() {
        // One right and one wrong answer. History lists both (list size 2), whereas the wrong book
        // would hold only the wrong one.
        answer(0, "", 1, "1");
        answer(0, "", 0, "14");
        HistoryActivity history = fromCuoTi(R.id.ll_lishi, HistoryActivity.class);
        waitFor(() -> history.list.size() == 2);
        // tv_menu opens the history question list. It first shows Q1, tagged with its 随机练习 source,
        // under 民法, and Q14 is absent.
        click(find(history, R.id.tv_menu));
        HistroyTiMuActivity questions = open(HistroyTiMuActivity.class, next(history));
        waitForText(questions, "1." + Q1 + "（随机练习");
        assertTrue(texts(questions).contains("民法"));
        assertFalse(texts(questions).contains(Q14));

        // ll_head opens a subject picker, and value 1 switches the list to the subject that holds
        // Q14.
        click(find(questions, R.id.ll_head));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) first(picker, v -> v instanceof NumberPicker)).setValue(1);
        click(first(picker, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        waitForText(questions, Q14);
        assertFalse(texts(questions).contains(Q1));
        RecyclerView rows = find(questions, R.id.recycle_view);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertOpensQuestion(next(questions), "历史练习", "14");
    }

    @Test
    public void historyPapersReplayTheSatPaper() {
        // A hand-in with leixing 1 on paper 1 records that past paper as done.
        answer(1, "1", 1, "1", "2");
        HistoryActivity history = fromCuoTi(R.id.ll_lishi, HistoryActivity.class);
        click(find(history, R.id.tv_test));
        TestActivity papers = open(TestActivity.class, next(history));
        waitForText(papers, "2023年客观题试卷一");
        assertTrue(texts(papers).contains("本卷共6题"));
        assertEquals(View.GONE, find(papers, R.id.iv_kong).getVisibility());
        RecyclerView rows = find(papers, R.id.recycle_view);
        // Tapping the paper replays it with type 2, papersId 1 and the history flag. The practice
        // screen loads all six questions, starting with topic 1.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = next(papers);
        assertEquals(LianXiActivitys.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("1", intent.getStringExtra("papersId"));
        assertEquals("history", intent.getStringExtra("history"));
        LianXiActivitys replay = open(LianXiActivitys.class, intent);
        waitFor(() -> replay.dtklist.size() == 6); // the paper's questions
        assertEquals("1", replay.dtklist.get(0).topicId);
    }
}
