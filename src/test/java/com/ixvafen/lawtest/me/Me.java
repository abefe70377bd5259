package com.ixvafen.lawtest.me;

import static com.ixvafen.lawtest.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Helpers of the Me-tab tests. */
class Me {
    /** The home screen with the Me tab (我的) shown. */
    static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(find(main.get(), R.id.ll_wode));
        return main;
    }

    /** Taps a row of the Me tab and runs the screen it opens, which must be of that class. */
    static <T extends Activity> T open(int row, Class<T> screen) {
        MainActivity main = meTab().get();
        click(find(main, row));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits until a toast with this text is the latest one. */
    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void clearToasts() {
        ShadowToast.reset();
    }

    /** The resource the image view was last given. */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The stand-in server's orders (payments are outside the app: only tests may mark one paid). */
    static JsonArray orders() throws Exception {
        Field data = Class.forName("stubserver.Db").getDeclaredField("data");
        data.setAccessible(true);
        return ((JsonObject) data.get(null)).getAsJsonArray("orders");
    }

    /** This member's orders on the server. */
    static JsonArray ordersOf(int memberId) throws Exception {
        JsonArray mine = new JsonArray();
        for (int i = 0; i < orders().size(); i++) {
            JsonObject o = orders().get(i).getAsJsonObject();
            if (o.get("memberId").getAsInt() == memberId) mine.add(o);
        }
        return mine;
    }
}
