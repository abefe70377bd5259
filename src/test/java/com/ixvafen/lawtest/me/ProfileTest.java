/*
 * Robolectric tests of SelfActivity, the profile screen: editing nickname, sex and education
 * through dialogs, refusing bad nickname and phone input, and choosing an avatar. Each accepted
 * edit waits for the 设置成功 toast as proof of the server round trip. A freshly built SelfActivity
 * then shows which values the server kept. The avatar test passes the storage notice and hands a
 * file to the picture selector's result listener, as a pick in the gallery would.
 */
package com.ixvafen.lawtest.me;

import static com.ixvafen.lawtest.TestSupport.*;
import static com.ixvafen.lawtest.me.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.SelfActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.UserBean;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** View and edit the profile and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Starts the server before each test.
     */
    @Before
    public void server() {
        startServer();
    }

    /** Opens the field's edit dialog, types the text and confirms; returns the dialog. */
    static Dialog edit(SelfActivity self, int row, String text) {
        // Takes ShadowDialog's most recent dialog, assuming the tap on the row is what opened it.
        click(find(self, row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_edit)).setText(text);
        // Confirm sends the edit. On refused text the dialog stays shown, which is why it is
        // returned to the caller.
        click(dialog.findViewById(R.id.tv_confirm));
        return dialog;
    }

    @Test
    public void editsNameSexAndEducationAndTheServerKeepsThem() {
        UserBean user = loginNewMember();
        SelfActivity self = open(R.id.ll_ziliao, SelfActivity.class);
        // The test waits for the level text 学渣LV1, which marks the profile as loaded.
        waitFor(() -> texts(self).contains("学渣LV1"));
        assertTrue(texts(self).contains(user.tel));

        // An accepted nickname also updates the local model's username, not only the server's
        // copy.
        edit(self, R.id.ll_name, "小明");
        waitToast("设置成功");
        assertEquals("小明", BaseApp.getModel().getUsername());

        // Toasts are cleared before each edit so that each waitToast waits for its own request.
        clearToasts();
        // After the reload, iv_nv shows l_xingbie and iv_nan shows h_wei, which proves this choice
        // was stored.
        click(find(self, R.id.iv_nv));
        waitToast("设置成功");

        clearToasts();
        click(find(self, R.id.ll_education));
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The education wheel has no id here, so it is found by type in the dialog's decor view.
        NumberPicker picker = (NumberPicker) withNumberPicker(wheel.getWindow().getDecorView());
        // Value 2 is what the reloaded screen shows as 大学.
        picker.setValue(2);
        click(withText(wheel.getWindow().getDecorView(), "确定"));
        waitToast("设置成功");

        // A new SelfActivity loads the profile from the server again.
        SelfActivity again = Robolectric.buildActivity(SelfActivity.class).setup().get();
        waitFor(() -> texts(again).contains("小明"));
        assertTrue(texts(again).contains("大学"));
        assertEquals(R.mipmap.l_xingbie, image(find(again, R.id.iv_nv)));
        assertEquals(R.mipmap.h_wei, image(find(again, R.id.iv_nan)));
    }

    private static android.view.View withNumberPicker(android.view.View root) {
        // Depth-first search that returns the first NumberPicker under root, or null if there is
        // none.
        if (root instanceof NumberPicker) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withNumberPicker(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void invalidEntriesAreRefusedAndNotSent() {
        UserBean user = loginNewMember();
        SelfActivity self = open(R.id.ll_ziliao, SelfActivity.class);
        waitFor(() -> texts(self).contains("学渣LV1"));

        // An empty name is refused with a toast and the dialog stays open. It is dismissed before
        // the next edit opens a new one.
        Dialog dialog = edit(self, R.id.ll_name, "");
        waitToast("昵称不能为空");
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // An eleven-character nickname is refused as too long.
        dialog = edit(self, R.id.ll_name, "一二三四五六七八九十一");
        waitToast("昵称太长，我的没记住 >_<");
        dialog.dismiss();
        // An eight-digit phone number is refused as an invalid format.
        dialog = edit(self, R.id.ll_tel, "12345678");
        waitToast("手机号格式无效");
        dialog.dismiss();

        // The reloaded screen still shows the original phone number and no 12345678, so none of
        // the refused entries were saved.
        SelfActivity again = Robolectric.buildActivity(SelfActivity.class).setup().get();
        waitFor(() -> texts(again).contains("学渣LV1"));
        assertTrue(texts(again).contains(user.tel));
        assertFalse(texts(again).contains("12345678"));
    }

    @Test
    public void avatarAsksForStorageThenUploadsThePickedImage() throws Exception {
        loginNewMember();
        SelfActivity self = open(R.id.ll_ziliao, SelfActivity.class);
        // Without storage permission, tapping the avatar shows an explanation notice and starts no
        // activity.
        click(find(self, R.id.iv_head));
        assertTrue(texts(self).contains("为了设置用户头像"));
        assertNull(shadowOf(self).getNextStartedActivity());

        shadowOf(self.getApplication()).grantPermissions(SelfActivity.mTukuPermissions);
        idleFor(1000); // the gallery ignores a second open within 600 ms of the clock's start
        // With mTukuPermissions granted, 下一步 closes the notice and starts the PictureSelector
        // gallery activity.
        click(withText(self.getWindow().getDecorView(), "下一步"));
        assertFalse(texts(self).contains("为了设置用户头像"));
        Intent gallery = shadowOf(self).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());

        // The user picks an image in the gallery.
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // The test does not show the gallery. Instead, the selector config's result listener is
        // called directly with this file.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        // The upload ends in 设置成功, and the model's avatar becomes a server path under /uploads/.
        waitToast("设置成功");
        assertTrue(BaseApp.getModel().getAvatar().startsWith("/uploads/"));
    }
}
