/*
 * Robolectric tests of buying membership through NewPayActivity and RechargeActivity against the
 * test server. Each purchase attempt creates an order on the server with status 0, and the screen
 * shows 支付失败 or stays as it is. The first test then sets that order's status to 1 directly in the
 * server's data to mark it paid. It checks that the app picks up power 1 only after the Me tab
 * resumes, and that the package then reads 已购买. Orders are read back per member with ordersOf and
 * identified by shopId, type and status.
 */
package com.ixvafen.lawtest.me;

import static com.ixvafen.lawtest.TestSupport.*;
import static com.ixvafen.lawtest.me.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvafen.lawtest.R;
import com.ixvafen.lawtest.activity.MainActivity;
import com.ixvafen.lawtest.activity.NewPayActivity;
import com.ixvafen.lawtest.activity.RechargeActivity;
import com.ixvafen.lawtest.base.BaseApp;
import com.ixvafen.lawtest.beans.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Buy membership: the stand-in billing never pays; only a test marks an order paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayTest {
    /**
     * Starts the server before each test.
     */
    @Before
    public void server() {
        startServer();
    }

    /** Taps the package row at position. */
    static void choose(NewPayActivity pay, int position) {
        // The row's ll_checked area is what selects a package. The pay button's label then depends
        // on whether that package is owned.
        RecyclerView list = find(pay, R.id.recycle_view);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_checked));
    }

    static String payButton(NewPayActivity pay) {
        // Reads the pay button's label: 立即购买 for a package still to buy, 已购买 for one already
        // owned.
        return ((TextView) find(pay, R.id.tv_pay)).getText().toString();
    }

    @Test
    public void alipayLeavesTheOrderUnpaidUntilTheServerMarksItPaid() throws Exception {
        UserBean user = loginNewMember();
        // The MainActivity controller is kept so the Me tab can later be paused and resumed to
        // reload the profile.
        ActivityController<MainActivity> main = meTab();
        click(find(main.get(), R.id.ll_chongzhi));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        NewPayActivity pay = Robolectric.buildActivity(NewPayActivity.class, next).setup().get();
        // The package list loads from the server; the test waits for its first entry.
        waitFor(() -> texts(pay).contains("全部课程(有效期至"));
        assertTrue(texts(pay).contains("优惠价：398"));
        assertTrue(texts(pay).contains("章节练习(有效期至"));

        // Paying with no package chosen only shows a toast and creates no order.
        click(find(pay, R.id.tv_pay));
        assertEquals("当前没有可购买产品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ordersOf(user.memberId).size());

        // Row 0, the 全部课程 package, yields an order with shopId 10, type 2 and status 0. Power
        // stays 0.
        choose(pay, 0);
        assertEquals("立即购买", payButton(pay));
        click(find(pay, R.id.tv_pay));
        waitToast("支付失败");
        assertEquals(0, BaseApp.getModel().getPower());
        JsonArray orders = ordersOf(user.memberId);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("10", order.get("shopId").getAsString());
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());

        // Billing (outside the app) confirms the order; back on the Me tab the profile reloads.
        order.addProperty("status", 1);
        // ordersOf returns the JsonObject held in the server's own data array, so the addProperty
        // above edits the stored order in place. The pay screen is closed before the tab resumes.
        pay.finish();
        // The first resume reloads the profile and power becomes 1. The VIP badge is checked only
        // after a further pause and resume.
        main.pause().resume();
        waitFor(() -> BaseApp.getModel().getPower() == 1);
        main.pause().resume();
        waitFor(() -> find(main.get(), R.id.iv_vip).getVisibility() == View.VISIBLE);

        // On a fresh pay screen, package 0 now shows 已购买 and package 1 still shows 立即购买.
        NewPayActivity again = Robolectric.buildActivity(NewPayActivity.class).setup().get();
        waitFor(() -> texts(again).contains("全部课程(有效期至"));
        choose(again, 0);
        assertEquals("已购买", payButton(again));
        choose(again, 1);
        assertEquals("立即购买", payButton(again));
    }

    @Test
    public void wechatPaymentIsSentButNeverCompletes() throws Exception {
        UserBean user = loginNewMember();
        NewPayActivity pay = open(R.id.ll_chongzhi, NewPayActivity.class);
        waitFor(() -> texts(pay).contains("章节练习(有效期至"));
        // Row 1 is the 章节练习 package, and iv_wx chooses the other payment method before paying.
        choose(pay, 1);
        click(find(pay, R.id.iv_wx));
        click(find(pay, R.id.tv_pay));
        // ordersOf declares a checked Exception, which the waitFor lambda cannot throw, so it is
        // rethrown unchecked.
        waitFor(() -> {
            try {
                return ordersOf(user.memberId).size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Idles 1000 ms so that any late payment result would already show before the checks
        // below.
        idleFor(1000);
        JsonObject order = ordersOf(user.memberId).get(0).getAsJsonObject();
        // This order has shopId 11 and type 1, against type 2 for the first test's order. It is
        // still unpaid, the screen stays open and no 支付成功 toast appears.
        assertEquals("11", order.get("shopId").getAsString());
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, BaseApp.getModel().getPower());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void rechargeShowsTheProductPaysUnpaidAndCallsTheHotline() throws Exception {
        UserBean user = loginNewMember();
        // RechargeActivity is built directly, without going through the Me tab. Its single product
        // is 会员年卡 at 298, with 598 as the original price.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> texts(recharge).contains("会员年卡"));
        assertTrue(texts(recharge).contains("优惠价：298"));
        assertTrue(texts(recharge).contains("原价：598"));

        // Paying creates order shopId 20 with status 0 and shows 支付失败. Power stays 0.
        click(find(recharge, R.id.tv_pay));
        waitToast("支付失败");
        JsonObject order = ordersOf(user.memberId).get(0).getAsJsonObject();
        assertEquals("20", order.get("shopId").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(0, BaseApp.getModel().getPower());

        // CALL_PHONE is granted before the tap, so the hotline path runs with the permission
        // already held.
        shadowOf(recharge.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(find(recharge, R.id.ll_call));
        // recharge.window is the screen's popup. Its content view holds the hotline number and the
        // call button.
        View popup = recharge.window.getContentView();
        assertEquals("13800001234", ((TextView) popup.findViewById(R.id.tv_tel)).getText().toString());
        click(popup.findViewById(R.id.tv_call));
        // The call goes out as ACTION_CALL with a tel: URI of the number shown in the popup.
        Intent call = shadowOf(recharge).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001234", call.getDataString());
    }
}
