/*
 * Robolectric tests for two entries on the Home tab: search by photo, and contributing a question.
 * photo() draws real PNG files with a Chinese font, and pick() returns them as the image
 * selector's result, so the search runs on text rendered in an image. answerPermissions() delivers
 * permission answers through the activity's own dispatch, as the system does. Submitted forms are
 * checked by reading the server's stored records through serverList(). Before each test, member()
 * logs in a fresh member and sets the welcome screen's static year and date.
 */
package com.ixvafen.lawtest.home;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.ChuanTiActivity;
import com.ixvafen.lawtest.activity.FengFuActivity;
import com.ixvafen.lawtest.activity.LianXiActivitys;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.SouTiActivity;
import com.ixvafen.lawtest.activity.WelcomeActivity;
import com.ixvafen.lawtest.beans.UserBean;
import com.ixvafen.lawtest.utils.DateUtil;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Photo search, contribute a question. */
@RunWith(RobolectricTestRunner.class)
public class SearchContributeTest {
    UserBean user;

    @Before
    public void member() {
        user = loginNewMember();
        // The screens read these statics, which the welcome screen normally sets.
        WelcomeActivity.nownian = DateUtil.nowYear();
        WelcomeActivity.nowdate = DateUtil.nowDate();
    }

    static void grant(String... permissions) {
        // Grants at application level, so any later permission check by any activity sees them as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A photo of the text in a Chinese font, as a file the picker could return. */
    static String photo(String text) throws Exception {
        // Width is 44 pixels per character plus 60, so a 40-point line starting at x=30 fits; a
        // 16-character stem gives an image 764 by 120.
        BufferedImage img = new BufferedImage(60 + 44 * text.length(), 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        // Fills a white background before the black text is drawn over it.
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // The font needs Chinese glyphs; if the named font is not installed, Java falls back to
        // its default font.
        g.setFont(new Font("WenQuanYi Micro Hei", Font.PLAIN, 40));
        g.drawString(text, 30, 75);
        // The picker's result is a file path, so the image is written to a temporary PNG and its
        // path returned.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(img, "png", file);
        return file.getPath();
    }

    /** Answers the image selector the activity opened, as the picker would (null path: cancelled). */
    static void pick(Activity activity, String path) {
        // Started requests are taken in order; those without a component, such as the permission
        // prompt, are skipped until the explicit selector intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        while (request.intent.getComponent() == null) request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // A null path sends RESULT_CANCELED with no data; otherwise RESULT_OK carries a one-path
        // list under select_result.
        shadowOf(activity).receiveResult(request.intent, path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                path == null ? null : new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /** Answers the last system permission request of the activity. */
    static void answerPermissions(Activity activity, boolean granted) {
        // Only the latest request is answered; assertNotNull fails the test if the activity never
        // asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        int[] results = new int[request.requestedPermissions.length];
        // Granting in the shadow first keeps later permission checks consistent with the answer
        // delivered.
        if (granted) grant(request.requestedPermissions);
        for (int i = 0; i < results.length; i++) results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // As the system answers: through the activity's dispatch, which also ends the pending request.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchRequestPermissionsResult is not public, so it is called by reflection with the
        // request's own code and the answer intent.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        idle();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Unlike HomeTabTest.home, this only lets posted work run and does not wait for home data.
        idle();
        return main;
    }

    static String serverList(String key) throws Exception {
        // Calls the static list(String) of stubserver.Db by reflection, since it is not reachable
        // from this test. String.valueOf turns the result, even null, into text for contains
        // checks.
        java.lang.reflect.Method list = Class.forName("stubserver.Db").getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        return String.valueOf(list.invoke(null, key));
    }

    @Test
    public void photoOfAStemFindsTheQuestion() throws Exception {
        MainActivity main = home();
        click(find(main, R.id.ll_souti));
        // Photo search first asks for permissions, which Robolectric records as a started intent
        // with the request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        answerPermissions(main, false);
        // A refusal starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(find(main, R.id.ll_souti));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        answerPermissions(main, true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Once permission is granted, the same tap opens the search screen.
        assertEquals(SouTiActivity.class.getName(), intent.getComponent().getClassName());

        SouTiActivity souti = Robolectric.buildActivity(SouTiActivity.class, intent).setup().get();
        // The stem read from the photo matches a question, listed with its number prefix.
        pick(souti, photo("自然人的民事权利能力从何时开始？"));
        waitFor(() -> texts(souti).contains("1.自然人的民事权利能力从何时开始？"));
        RecyclerView list = find(souti, R.id.recycle_view);
        click(list.getChildAt(0));
        Intent question = shadowOf(souti).getNextStartedActivity();
        assertEquals(LianXiActivitys.class.getName(), question.getComponent().getClassName());
        // The row opens the practice screen for that question: topicId is passed as a string and
        // type as 5.
        assertEquals("2", question.getStringExtra("topicId"));
        assertEquals(5, question.getIntExtra("type", 0));
    }

    @Test
    public void photoWithoutAMatchShowsTheEmptyMarkAndNoPhotoCloses() throws Exception {
        SouTiActivity souti = Robolectric.buildActivity(SouTiActivity.class).setup().get();
        // Text that matches no question leaves the list empty and shows the empty mark.
        pick(souti, photo("今天天气很好"));
        waitFor(() -> find(souti, R.id.iv_kong).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) find(souti, R.id.recycle_view)).getAdapter().getItemCount());

        SouTiActivity cancelled = Robolectric.buildActivity(SouTiActivity.class).setup().get();
        pick(cancelled, null);
        // Cancelling the picker closes the search screen.
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void contributedQuestionIsUploaded() throws Exception {
        MainActivity main = home();
        click(find(main, R.id.ll_fengfu));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChuanTiActivity.class.getName(), intent.getComponent().getClassName());
        ChuanTiActivity form = Robolectric.buildActivity(ChuanTiActivity.class, intent).setup().get();
        type(form, R.id.et_content, "下列哪一项属于物权？");
        type(form, R.id.et_a, "债权");
        type(form, R.id.et_b, "所有权");
        type(form, R.id.et_c, "股权");
        type(form, R.id.et_d, "知识产权");
        type(form, R.id.et_jiexi, "所有权是物权。");
        // In single choice, picking A and then B leaves only B, as the stored anoption shows.
        click(find(form, R.id.iv_select_a));
        click(find(form, R.id.iv_select_b));
        click(find(form, R.id.tv_sure));
        // The form finishes only after the upload succeeds, so this is awaited before reading the
        // toast and the server.
        waitFor(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String held = serverList("contributed");
        assertTrue(held, held.contains("\"title\":\"下列哪一项属于物权？\""));
        // With no option images picked, optionImgs holds an empty string for each of the four
        // options.
        assertTrue(held, held.contains("\"options\":[\"债权\",\"所有权\",\"股权\",\"知识产权\"],\"optionImgs\":[\"\",\"\",\"\",\"\"],\"anoption\":\"B\",\"answer\":\"所有权是物权。\""));
    }

    @Test
    public void formIsCheckedInOrderAndMultipleChoiceNeedsTwoAnswers() throws Exception {
        ChuanTiActivity form = Robolectric.buildActivity(ChuanTiActivity.class).setup().get();
        // Each submit reports the first empty field in order, and one field is filled per round.
        // Five rounds cover the stem and options A to D, leaving D empty.
        String[] steps = {"题目不能为空", "选项A不能为空", "选项B不能为空", "选项C不能为空", "选项D不能为空"};
        int[] fields = {R.id.et_content, R.id.et_a, R.id.et_b, R.id.et_c};
        for (int i = 0; i < steps.length; i++) {
            click(find(form, R.id.tv_sure));
            assertEquals(steps[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) type(form, fields[i], "内容" + i);
        }
        // Switching to three options drops D, so the empty D no longer blocks and the next check
        // is the explanation.
        click(find(form, R.id.tv_three));
        click(find(form, R.id.tv_sure));
        assertEquals("解析不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_jiexi, "解析");
        click(find(form, R.id.tv_sure));
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast());

        // iv_more opens a question type dialog; its wheel value 1 selects multiple choice.
        click(find(form, R.id.iv_more));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        HomeTabTest.collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(1);
        click(HomeTabTest.withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("多选题", ((TextView) find(form, R.id.tv_type)).getText().toString());
        click(find(form, R.id.tv_sure));
        assertEquals("答案不能为空", ShadowToast.getTextOfLatestToast());
        // One answer is refused for multiple choice. Adding A makes two, stored in letter order as
        // A,C although C was chosen first.
        click(find(form, R.id.iv_select_c));
        click(find(form, R.id.tv_sure));
        assertEquals("多选题需选择两个或两个以上答案", ShadowToast.getTextOfLatestToast());
        click(find(form, R.id.iv_select_a));
        click(find(form, R.id.tv_sure));
        waitFor(form::isFinishing);
        String held = serverList("contributed");
        // The multiple choice question is stored with type 1 and the first field's text as its
        // title.
        assertTrue(held, held.contains("\"type\":1,\"title\":\"内容0\""));
        assertTrue(held, held.contains("\"anoption\":\"A,C\""));
    }

    @Test
    public void contributeMenuBindsItsOwnEntries() {
        FengFuActivity menu = Robolectric.buildActivity(FengFuActivity.class).setup().get();
        // Both entries of the contribute menu must have click listeners bound.
        assertTrue(find(menu, R.id.rl_zhuanxiang).hasOnClickListeners());
        assertTrue(find(menu, R.id.rl_tiku).hasOnClickListeners());
    }

    @Test
    public void fourOptionCountHidesRowE() {
        ChuanTiActivity form = Robolectric.buildActivity(ChuanTiActivity.class).setup().get();
        View decor = form.getWindow().getDecorView();
        assertEquals("单选题", ((TextView) find(form, R.id.tv_type)).getText().toString());
        assertFalse(find(form, R.id.et_e).isShown());  // the form starts at four options
        // Choosing five options shows row E; going back to four hides both its text field and its
        // selector.
        click(HomeTabTest.withText(decor, "5个选项"));
        assertTrue(find(form, R.id.iv_select_e).isShown());
        click(HomeTabTest.withText(decor, "4个选项"));
        assertFalse(find(form, R.id.et_e).isShown());
        assertFalse(find(form, R.id.iv_select_e).isShown());
    }

    @Test
    public void stemImageAsksPermissionFirstAndIsUploaded() throws Exception {
        ChuanTiActivity form = Robolectric.buildActivity(ChuanTiActivity.class).setup().get();
        click(find(form, R.id.iv_img));
        // Before the system prompt, the form shows its own explanation and starts nothing.
        assertTrue(texts(form).contains("为了丰富题库选择图库，法考宝典需要获取您的存储权限权限。请您点击下一步并授权我们获取权限。"));
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        click(find(form, R.id.tv_next));
        // Next dismisses the explanation, and the system request follows, answered below.
        assertFalse(texts(form).contains("下一步"));
        answerPermissions(form, true);
        pick(form, photo("图片题干"));
        // The delete button appears once a stem image is set.
        assertEquals(View.VISIBLE, find(form, R.id.video_del).getVisibility());
        for (int id : new int[]{R.id.et_a, R.id.et_b, R.id.et_c, R.id.et_d, R.id.et_jiexi}) type(form, id, "文字");
        click(find(form, R.id.iv_select_d));
        click(find(form, R.id.tv_sure));
        waitFor(form::isFinishing);
        String held = serverList("contributed");
        // With an image stem the title is stored empty and img holds a server path under
        // /uploads/.
        assertTrue(held, held.matches("(?s).*\"title\":\"\",\"img\":\"/uploads/[^\"]+\".*\"anoption\":\"D\".*"));
    }
}
