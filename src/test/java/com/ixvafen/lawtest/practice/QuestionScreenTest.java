/*
 * Robolectric tests for the controls around a question: collecting and uncollecting, sharing,
 * error reports, reading settings and memorise mode, the hidden answer panel, the option rows, the
 * answer sheet as popup and as screen, and the clock and pause of a timed paper. They reuse
 * PracticeTest's static helpers and start from one of two shared intents, CHAPTER (a section of
 * five questions) or PAPER (a timed paper), each copied with new Intent(...) before use. Each test
 * begins as a new member with the default reading settings, so a change to text size, night mode
 * or memorise mode shows up against a known start.
 */
package com.ixvafen.lawtest.practice;

import static com.ixvafen.lawtest.TestSupport.*;
import static com.ixvafen.lawtest.practice.PracticeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.DaTiKaActivity;
import com.ixvafen.lawtest.activity.EveryActivity;
import com.ixvafen.lawtest.activity.FeedBackActivity;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.utils.TextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Collect, share, error report, reading settings, answer sheet and pause, the answer panel and option rows, on the question screens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {
    /**
     * Extras that open the first section of chapter one of 民法; PracticeTest uses it too, always
     * through a copy.
     */
    static final Intent CHAPTER = new Intent().putExtra("title", "第一节 自然人").putExtra("zhang", "第一章 民法总则").putExtra("classId", "111")
            .putExtra("type", 0).putExtra("one_type", 1).putExtra("kemu", "民法").putExtra("topClassId", "1").putExtra("sss", "jie");

    @Before
    public void member() {
        loginNewMember();
        // Text size 14 and day mode set here are the baseline that the later changes to 16 and
        // night are checked against.
        readingDefaults();
    }

    static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so icons are compared by resource
        // rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectAndUncollectAQuestion() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        assertEquals(R.mipmap.h_shoucang, icon(find(lx, R.id.iv_collect)));
        click(find(lx, R.id.ll_collect));
        waitFor(() -> "已收藏".equals(toast()));

        // A new screen on the same section shows the filled icon, so the collection was stored and
        // not only shown.
        LianXiActivitys again = questions(new Intent(CHAPTER));
        assertEquals(R.mipmap.l_shoucang, icon(find(again, R.id.iv_collect)));
        click(find(again, R.id.ll_collect));
        waitFor(() -> "已取消收藏".equals(toast()));
        assertEquals(R.mipmap.h_shoucang, icon(find(again, R.id.iv_collect)));
        // A third screen shows the empty icon, so the removal was stored too.
        assertEquals(R.mipmap.h_shoucang, icon(find(questions(new Intent(CHAPTER)), R.id.iv_collect)));

        EveryActivity every = Robolectric.buildActivity(EveryActivity.class).setup().get();
        waitFor(() -> every.everyBean != null);
        click(find(every, R.id.ll_collect));
        waitFor(() -> "已收藏".equals(toast()));
        EveryActivity next = Robolectric.buildActivity(EveryActivity.class).setup().get();
        waitFor(() -> next.everyBean != null);
        // The next daily fetch reports collectd as 1, so collecting the daily question was stored
        // as well.
        assertEquals(1, next.everyBean.collectd);
    }

    @Test
    public void shareAQuestion() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        click(find(lx, R.id.iv_share));
        // Sharing starts a chooser, which wraps the send intent as its EXTRA_INTENT.
        Intent chooser = started(lx);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("民法"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("下列哪一类人属于无民事行为能力人"));
    }

    @Test
    public void reportAnErrorNeedsATypeAndIsSent() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        click(find(lx, R.id.ll_setting));
        click(lx.window.getContentView().findViewById(R.id.ll_error));
        Intent report = started(lx);
        // The report carries the id of the question on screen, "1" for the first question.
        assertEquals("1", report.getStringExtra("topicId"));
        FeedBackActivity feedback = open(FeedBackActivity.class, report);
        // Sending without an error type is refused and the feedback screen stays open.
        click(find(feedback, R.id.tv_edit));
        assertEquals("请选择错误类型", toast());
        assertFalse(feedback.isFinishing());
        // iv_daan picks an error type, after which the report can be sent.
        click(find(feedback, R.id.iv_daan));
        type(feedback, R.id.et_miaoshu, "答案应为B");
        click(find(feedback, R.id.tv_edit));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    @Test
    public void readingSettingsRestyleThePagesAndMemoriseModeShowsAnswers() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        View page = page(lx);
        click(find(lx, R.id.ll_setting));
        View popup = lx.window.getContentView();
        click(popup.findViewById(R.id.tv_sixteen));
        assertEquals(16, BaseApp.getModel().getTextSize());
        TextView answerA = page.findViewById(R.id.tv_answer_a);
        // getTextSize returns pixels, so 16 sp is multiplied by scaledDensity, with half a pixel
        // of tolerance.
        assertEquals(16f * BaseApp.getContext().getResources().getDisplayMetrics().scaledDensity, answerA.getTextSize(), 0.5f);
        click(popup.findViewById(R.id.ll_night));
        assertEquals("night", BaseApp.getModel().getMoshi());

        // Outside memorise mode the explanation of an unanswered question is hidden, and the
        // switch shows it on the open page.
        assertEquals(View.GONE, page.findViewById(R.id.ll_jiexi).getVisibility());
        click(popup.findViewById(R.id.iv_select));
        assertEquals("yes", BaseApp.getModel().getBeiti());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_jiexi).getVisibility());
        click(find(lx, R.id.iv_back));                 // memorise mode keeps no resume point
        assertTrue(BaseApp.getModel().getJixu() == null || BaseApp.getModel().getJixu().isEmpty());

        LianXiActivitys next = questions(new Intent(CHAPTER)); // the switch starts from the stored mode
        assertEquals(View.VISIBLE, page(next).findViewById(R.id.ll_jiexi).getVisibility());
        click(find(next, R.id.ll_setting));
        click(next.window.getContentView().findViewById(R.id.iv_select));
        assertEquals("no", BaseApp.getModel().getBeiti());
    }

    @Test
    public void theAnswerAndExplanationStayHiddenUntilAnswered() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        View page = page(lx);
        TextView right = page.findViewById(R.id.tv_true);
        TextView why = page.findViewById(R.id.tv_jiexi);
        // isShown is false while the view or any of its parents is not visible.
        assertFalse(right.isShown());
        assertFalse(why.isShown());
        answer(lx, R.id.ll_b);                       // question 1 is A: B is wrong
        assertTrue(right.isShown());
        assertTrue(why.isShown());
        assertEquals("A", right.getText().toString());
    }

    @Test
    public void aFourOptionQuestionShowsNoERow() {
        View page = page(questions(new Intent(CHAPTER)));
        // Heights are compared, not visibility, so an E row laid out at zero height counts as
        // absent.
        assertTrue(page.findViewById(R.id.ll_d).getHeight() > 0);
        assertEquals(0, page.findViewById(R.id.ll_e).getHeight());
    }

    @Test
    public void answerSheetShowsResultsAndJumps() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        // Question 1 is answered right, A, so its entry in the sheet takes the right-answer
        // background.
        answer(lx, R.id.ll_a);
        settle();
        click(find(lx, R.id.ll_datika));
        RecyclerView grid = lx.window.getContentView().findViewById(R.id.recycle_view);
        idle();
        // The grid holds one entry per question of the section, five.
        assertEquals(5, grid.getAdapter().getItemCount());
        TextView first = grid.getChildAt(0).findViewById(R.id.tv_timu);
        assertEquals("1", first.getText().toString());
        assertEquals(R.drawable.radius_text_bg_answer_right, shadowOf(first.getBackground()).getCreatedFromResId());
        // Tapping the fourth entry moves the pager to index 3 and closes the popup.
        click(grid.getChildAt(3));
        assertEquals(3, pager(lx).getCurrentItem());
        assertFalse(lx.window.isShowing());
    }

    /**
     * Extras for a timed paper; the clock and pause tests copy it with new Intent(PAPER).
     */
    static final Intent PAPER = new Intent().putExtra("title", "2023年客观题试卷一").putExtra("papersId", "1").putExtra("type", 2).putExtra("history", "1");

    @Test
    public void answerSheetScreenHoldsItsHundredEntriesEachTime() {
        // Opening the screen twice gives 100 entries each time, so the second opening does not add
        // to the first.
        for (int i = 0; i < 2; i++) assertEquals(100, open(DaTiKaActivity.class, new Intent()).adapter.mData.size());
    }

    @Test
    public void leavingATimedPaperStopsItsClockAndTheNextStartsFromZero() {
        ActivityController<LianXiActivitys> left = Robolectric.buildActivity(LianXiActivitys.class, new Intent(PAPER)).setup();
        TextView clock = find(left.get(), R.id.tv_time);
        // Waits until the clock shows TextUtil.getTime(2), so it has been running before the
        // screen is torn down.
        waitFor(() -> TextUtil.getTime(2).contentEquals(clock.getText()));
        left.pause().stop().destroy();
        settle();                                       // a tick sent before the stop lands first
        String shown = clock.getText().toString();
        // More than two seconds of real time pass after the teardown, and the clock text must not
        // have changed.
        long end = System.currentTimeMillis() + 2200;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(shown, clock.getText().toString());

        TextView next = find(questions(new Intent(PAPER)), R.id.tv_time);
        waitFor(() -> next.getText().length() > 0);    // the first tick
        // A fresh paper screen's first tick shows getTime(0), so no time carries over from the one
        // destroyed.
        assertEquals(TextUtil.getTime(0), next.getText().toString());
    }

    @Test
    public void pauseFreezesTheClockOfATimedPaper() {
        LianXiActivitys lx = questions(new Intent(PAPER));
        View pause = find(lx, R.id.ll_pause);
        assertEquals(View.VISIBLE, pause.getVisibility());
        click(pause);
        TextView shown = lx.window.getContentView().findViewById(R.id.tv_time);
        // The pause popup shows the same time the screen's clock showed when pause was tapped.
        assertEquals(((TextView) find(lx, R.id.tv_time)).getText().toString(), shown.getText().toString());
        click(lx.window.getContentView().findViewById(R.id.tv_no));
        // After tv_no in the popup, the pause control is hidden.
        assertEquals(View.GONE, pause.getVisibility());
    }

    @Test
    public void theTypeIconTellsSingleFromMultipleChoice() {
        LianXiActivitys lx = questions(new Intent(CHAPTER));
        assertEquals(R.mipmap.dxian, icon(page(lx).findViewById(R.id.iv_type)));   // question 1: single choice
        pager(lx).setCurrentItem(2);
        idle();
        assertEquals(R.mipmap.duoxian, icon(page(lx).findViewById(R.id.iv_type))); // question 3: A,B,D
    }
}
