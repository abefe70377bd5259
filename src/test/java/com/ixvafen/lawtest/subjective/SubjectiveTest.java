/*
 * Drives the subjective-case screens end to end under Robolectric against a server on the local
 * machine. Before each test a member logs in through loginNewMember, and memberId ties any data
 * seeded through api to that member. Screens are reached by clicks from MainActivity, and each
 * started intent is turned into the next activity by next. Results are read from on-screen text,
 * toasts and popups. shown, tab and settle deal with views that exist but lie off screen, and with
 * pager scrolls that need extra frames to finish.
 */
package com.ixvafen.lawtest.subjective;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.PigaiActivity;
import com.ixvafen.lawtest.activity.ZhuguantiKemuActivity;
import com.ixvafen.lawtest.activity.ZhuguantiPigaiKemuActivity;
import com.ixvafen.lawtest.activity.ZhuguantiZuotiActivity;
import com.ixvafen.lawtest.activity.ZhuguantiZuotiNewActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.utils.JiamiUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Answer subjective cases and request a correction; see the teacher's corrections and withdraw them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SubjectiveTest {
    /**
     * Read after each login; every api call passes it, so seeded answers, requests and grades
     * belong to the member whose screens the test opens.
     */
    int memberId;

    @Before
    public void member() {
        // The id must be read after loginNewMember, because it comes from BaseApp's model.
        loginNewMember();
        memberId = BaseApp.getModel().getId();
    }

    /** Calls the server directly: the member's earlier answers, or the teacher's side (outside the app). */
    static String api(String name, Object... kv) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // kv holds alternating key and value pairs, so api("requestCorrection", "topicId", "9001",
        // "memberId", 7) gives {topicId=9001, memberId=7}. An odd count throws
        // ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
        // repeated key keeps its last value.
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18086/EE/api.php/Api/" + name).openConnection();
        // Setting doOutput makes HttpURLConnection send a POST with the body written below.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The whole map goes through JiamiUtil.jiami as a single string, which is URL-encoded
            // and sent as the only form field, args.
            out.write(("args=" + URLEncoder.encode(JiamiUtil.jiami(map), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply is what completes the request. On an HTTP error status, getInputStream
        // throws instead of returning.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply is used as the failure message, so a rejected call shows what the server said.
        // The check is a plain substring match on "code":200, not a JSON parse.
        assertTrue(reply, reply.contains("\"code\":200"));
        return reply;
    }

    void answered(String topicId, String answers, boolean correction) throws Exception {
        api("submitSubjectiveAnswer", "topicId", topicId, "memberId", memberId, "answer", answers);
        // The correction request is sent only after the answer, the same order the screen
        // enforces: tv_pigai answers 请先作答 while nothing has been sent.
        if (correction) api("requestCorrection", "topicId", topicId, "memberId", memberId);
    }

    /** The first view with this id that is on screen (pager pages beside the current one are not), or null. */
    static View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), v -> v.getId() == id);
    }

    /** The first text on screen that contains this text, or null. */
    static View shownText(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    static View shown(View view, java.util.function.Predicate<View> match) {
        // A view counts only if isShown is true and getGlobalVisibleRect finds some visible area.
        // This excludes views on pager pages laid out beside the current page, which still exist
        // and would otherwise match the same id or text.
        return first(view, v -> v.isShown() && v.getGlobalVisibleRect(new Rect()) && match.test(v));
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting means the next toast call waits for a new toast. Otherwise a second 已提交 would
        // match the one already shown.
        ShadowToast.reset();
    }

    /** Opens the screen the click on the activity started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue. If the click started
        // nothing, it returns null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent, so its extras reach the new screen.
        // setup() takes it through create, start, resume and visible.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Home 主观题: the subject list, then the subject's cases. */
    static ZhuguantiZuotiNewActivity openSubject(String subject) {
        // Each call builds a new MainActivity, so the cases are loaded again from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(find(main, R.id.ll_zhuguanti));
        ZhuguantiKemuActivity kemu = next(main, ZhuguantiKemuActivity.class);
        // The subject list arrives asynchronously, so the click must wait until the name is on
        // screen.
        waitFor(() -> shownText(kemu, subject) != null);
        click((View) shownText(kemu, subject).getParent());
        ZhuguantiZuotiNewActivity zuoti = next(kemu, ZhuguantiZuotiNewActivity.class);
        // tv_zuoda appearing is the sign that the cases have loaded.
        waitFor(() -> shown(zuoti, R.id.tv_zuoda) != null);
        return zuoti;
    }

    /** Taps the answer of the question on screen, types it in the popup and saves. */
    static void answer(Activity activity, String text) {
        click(shown(activity, R.id.tv_answer));
        type(activity, R.id.et_content, text);
        click(find(activity, R.id.tv_save));
    }

    /** Taps the question's tab; the pager's smooth scroll ends in frames Robolectric does not draw, so they are run here. */
    static void tab(Activity activity, String title) {
        click((View) shownText(activity, title).getParent());
        settle(shown(activity, R.id.viewPager));
    }

    static void settle(View pager) {
        // One second on the clock lets the Scroller run past its duration. With ViewPager, the
        // first computeScroll then jumps to the final offset and the second reaches
        // completeScroll, which settles the page. idle() runs whatever that posts.
        idleFor(1000);
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Mistake-book tab, 主观题批改. */
    static PigaiActivity openCorrections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both clicks happen on the same MainActivity: the first switches to the mistake-book tab,
        // and the second starts the correction list.
        click(find(main, R.id.ll_cuoti));
        click(find(main, R.id.ll_zhuguantipigai));
        return next(main, PigaiActivity.class);
    }

    @Test
    public void answerEveryQuestionSubmitAndRequestCorrection() {
        ZhuguantiZuotiNewActivity zuoti = openSubject("民法");
        assertTrue(texts(zuoti).contains("甲将自己的一幅名画"));
        answer(zuoti, "归丙，已交付。");
        tab(zuoti, "问题2");
        answer(zuoti, "请求甲赔偿损失。");
        click(shown(zuoti, R.id.tv_zuoda));
        // The same toast text comes again after the next click, and only the reset inside toast
        // makes that second wait meaningful.
        toast("已提交");
        assertNull(shown(zuoti, R.id.tv_zuoda));
        assertTrue(texts(zuoti).contains("乙与甲的买卖合同有效")); // the reference answer now shows

        click(shown(zuoti, R.id.tv_shenpi));
        toast("已提交");
        assertNull(shown(zuoti, R.id.tv_shenpi));

        click(shown(zuoti, R.id.ll_collect));
        toast("已收藏");

        // the server keeps the answers and the request
        ZhuguantiZuotiNewActivity again = openSubject("民法");
        assertTrue(texts(again).contains("归丙，已交付。"));
        PigaiActivity pigai = openCorrections();
        waitFor(() -> texts(pigai).contains("待批改"));
        assertTrue(texts(pigai).contains("甲将自己的一幅名画"));
    }

    @Test
    public void submitNeedsEveryAnswerAndCorrectionOnePendingAnswer() {
        ZhuguantiZuotiNewActivity zuoti = openSubject("民法");
        answer(zuoti, "只答了第一问");
        click(shown(zuoti, R.id.tv_zuoda));
        // Only the first question has an answer, so submitting is refused and the button stays on
        // screen.
        toast("您有未作答的问题");
        assertNotNull(shown(zuoti, R.id.tv_zuoda));
        click(shown(zuoti, R.id.tv_pigai)); // nothing was sent, so there is nothing to correct
        toast("请先作答");

        tab(zuoti, "问题2");
        click(shown(zuoti, R.id.tv_answer));
        type(zuoti, R.id.et_content, "草稿");
        // Clearing a typed draft checks the empty case: the counter returns to 0 and saving is
        // disabled.
        type(zuoti, R.id.et_content, "");
        assertFalse(find(zuoti, R.id.tv_save).isClickable()); // an empty answer cannot be saved
        assertTrue(texts(zuoti).contains("已输入0字"));
        type(zuoti, R.id.et_content, "第二问");
        assertTrue(find(zuoti, R.id.tv_save).isClickable());
        click(find(zuoti, R.id.tv_save));
        click(shown(zuoti, R.id.tv_zuoda));
        toast("已提交");
        click(shown(zuoti, R.id.tv_shenpi));
        toast("已提交");
        // After the answers are submitted and tv_shenpi has sent its request, tv_pigai reports
        // that a correction is already requested.
        click(shown(zuoti, R.id.tv_pigai));
        toast("已申请批改，请等待老师批改");
    }

    @Test
    public void collectFollowsTheCaseOnScreen() {
        ZhuguantiZuotiNewActivity zuoti = openSubject("民法");
        click(shown(zuoti, R.id.ll_collect));
        toast("已收藏");
        click(shown(zuoti, R.id.ll_datika));
        // Row 1 of the answer sheet is the second case. Picking it moves the case pager, which
        // then needs settle.
        click(((RecyclerView) popup().getContentView().findViewById(R.id.recycle_view)).getChildAt(1));
        settle(find(zuoti, R.id.container));
        // A second 已收藏 rather than a toggle back shows that the collect state belongs to the case
        // now on screen.
        click(shown(zuoti, R.id.ll_collect));
        toast("已收藏");

        // The older case screen is built directly with classId 101 instead of being reached by
        // clicks.
        ZhuguantiZuotiActivity older = Robolectric.buildActivity(ZhuguantiZuotiActivity.class,
                new Intent().putExtra("classId", "101")).setup().get();
        waitFor(() -> texts(older).contains("甲将自己的一幅名画"));
        click(find(older, R.id.ll_collect));
        toast("已收藏");
        ((ViewPager) find(older, R.id.container)).setCurrentItem(1, false);
        click(find(older, R.id.ll_collect));
        toast("已收藏");
    }

    @Test
    public void answerSheetJumpsToACaseAndSettingsResizeTheCaseText() {
        ZhuguantiZuotiNewActivity zuoti = openSubject("民法");
        click(shown(zuoti, R.id.ll_datika));
        RecyclerView sheet = popup().getContentView().findViewById(R.id.recycle_view);
        // Two rows, one for each case in this subject.
        assertEquals(2, sheet.getAdapter().getItemCount());
        click(sheet.getChildAt(1));
        settle(find(zuoti, R.id.container));
        assertTrue(texts(zuoti).contains("张某向李某借款"));
        assertFalse(texts(zuoti).contains("甲将自己的一幅名画"));

        click(shown(zuoti, R.id.ll_setting));
        click(popup().getContentView().findViewById(R.id.tv_sixteen));
        TextView text = (TextView) shownText(zuoti, "张某向李某借款");
        // getTextSize is in pixels; dividing by scaledDensity gives sp. For example, at a
        // scaledDensity of 2, 32 px gives 16.
        assertEquals(16f, text.getTextSize() / zuoti.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void timeTabShowsTheTeachersGradeAndWithdrawRemovesTheAnswer() throws Exception {
        // Seeded state: 9001 answered, requested and graded 85; 9003 answered and requested but
        // not graded; 9004 answered with no request.
        answered("9001", "[\"归丙\",\"违约责任\"]", true);
        answered("9003", "[\"抢劫罪\",\"属于\"]", true);
        answered("9004", "[\"不合法\"]", false);
        api("teacherCorrect", "topicId", "9001", "memberId", memberId, "score", "85", "content", "要点齐全");

        PigaiActivity pigai = openCorrections();
        waitFor(() -> texts(pigai).contains("老师评分：85分"));
        String screen = texts(pigai);
        assertTrue(screen.contains("老师评语：要点齐全"));
        assertTrue(screen.contains("待批改")); // 9003, not graded yet
        // Per-question answers stay folded until an entry is tapped.
        assertFalse(screen.contains("违约责任"));
        // Two getParent calls climb from the text to the entry's root view, where tv_move is
        // found.
        View notRequested = (View) shownText(pigai, "市场监管局").getParent().getParent();
        assertFalse(notRequested.findViewById(R.id.tv_move).isShown()); // nothing to withdraw

        click((View) shownText(pigai, "老师评分：85分").getParent().getParent()); // unfolds the answers per question
        idleFor(1000);
        assertTrue(texts(pigai).contains("违约责任"));
        assertTrue(texts(pigai).contains("乙与甲的买卖合同有效"));

        click(((View) shownText(pigai, "老师评分：85分").getParent().getParent()).findViewById(R.id.tv_move));
        // Withdrawing the only graded entry removes every 老师评分 line, while the ungraded entry
        // below stays.
        waitFor(() -> !texts(pigai).contains("老师评分"));
        assertTrue(texts(pigai).contains("赵某深夜入户盗窃"));
        // A new screen reloads from the server, so the withdrawn case being gone proves the server
        // deleted it.
        PigaiActivity reopened = openCorrections();
        waitFor(() -> texts(reopened).contains("待批改"));
        assertFalse(texts(reopened).contains("甲将自己的一幅名画"));
    }

    @Test
    public void subjectTabListsTheSubjectsAnsweredAndOpensOneSubjectsAnswers() throws Exception {
        PigaiActivity empty = openCorrections();
        click(find(empty, R.id.tv_kemu));
        Thread.sleep(500); // the empty reply shows nothing to wait for
        assertTrue(texts(empty).contains("主观题批改"));
        // A member with no answers gets no subjects, while the page header still shows.
        assertFalse(texts(empty).contains("民法"));

        answered("9002", "[\"能\",\"向张某追偿\"]", true);
        answered("9004", "[\"不合法\"]", false);
        PigaiActivity pigai = openCorrections();
        click(find(pigai, R.id.tv_kemu));
        waitFor(() -> shownText(pigai, "民法") != null);
        assertTrue(texts(pigai).contains("行政法与行政诉讼法"));
        // 9004 had no correction request but its subject is still listed, while a subject with no
        // answers is not.
        assertFalse(texts(pigai).contains("刑法"));

        click((View) shownText(pigai, "民法").getParent());
        ZhuguantiPigaiKemuActivity kemu = next(pigai, ZhuguantiPigaiKemuActivity.class);
        waitFor(() -> texts(kemu).contains("张某向李某借款"));
        assertTrue(texts(kemu).contains("民法"));
        assertTrue(texts(kemu).contains("待批改"));
        // The subject screen lists only that subject's cases.
        assertFalse(texts(kemu).contains("市场监管局"));
    }

    @Test
    public void aClosedScreensCasesNoLongerTakeEvents() {
        ZhuguantiZuotiNewActivity zuoti = openSubject("民法");
        // A second screen is built from the same intent, so its fragments can be destroyed
        // separately from the first screen's.
        ActivityController<ZhuguantiZuotiNewActivity> screen = Robolectric.buildActivity(ZhuguantiZuotiNewActivity.class, zuoti.getIntent()).setup();
        waitFor(() -> shown(screen.get(), R.id.tv_zuoda) != null);
        // The list is taken while the screen is alive, so the destroyed fragments can still be
        // checked afterwards.
        List<Fragment> cases = screen.get().getSupportFragmentManager().getFragments();
        assertTrue(EventBus.getDefault().isRegistered(cases.get(0)));
        screen.pause().stop().destroy();
        for (Fragment f : cases) assertFalse(EventBus.getDefault().isRegistered(f));
    }
}
