/*
 * Opens the goods order detail and the cancel screen against the test server, and checks what each
 * order state shows and starts. Orders are first made and moved through their states with the
 * Orders API helpers: placing, paying by reported transfer and cancelling. The screen is built
 * only after that, and its own loads are awaited with waitUntil. Cancelling is tried two ways.
 * From the order list, the reason comes from a server-loaded dialog. For a service order, the
 * reason is typed, and a second cancel is refused.
 */
package com.welnonia.orders;

import static com.welnonia.orders.Orders.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.mvp.ui.activity.ZJCancleOrderActivity;
import com.welnonia.mvp.ui.activity.ZJMineOrderActivity;
import com.welnonia.mvp.ui.activity.ZJOptionalOrderDetailActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** A goods order's detail (pay, cancel, confirm receipt, call), and cancelling with a reason. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends ShopTest {

    /** Opened as the order list opens it: the order id as the top-level int "param". */
    private static ZJOptionalOrderDetailActivity detail(int id) {
        ZJOptionalOrderDetailActivity a = Robolectric.buildActivity(ZJOptionalOrderDetailActivity.class,
                new Intent().putExtra("param", id)).setup().get();
        // Building the screen only starts the load; waiting until the order code shows the id
        // makes later assertions see loaded data.
        ShopTestSupport.waitUntil("detail", () -> ("" + id).equals(text(a, R.id.tv_order_code)));
        return a;
    }

    private static ZJCancleOrderActivity cancel(Intent asked) {
        return Robolectric.buildActivity(ZJCancleOrderActivity.class, asked).setup().get();
    }

    /** The reason list the screen loaded from the server (null until it arrives). */
    private static Object reasons(ZJCancleOrderActivity a) {
        try {
            // Reads the screen's private field by name; a missing field becomes an AssertionError
            // rather than a checked exception.
            java.lang.reflect.Field f = ZJCancleOrderActivity.class.getDeclaredField("resons");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void confirmDialog() {
        // Clicks the confirm control of the most recent dialog, so callers must open that dialog
        // just before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reserve));
    }

    @Test
    public void unpaidOrderDetailPaysCancelsAndCalls() {
        String uid = newUser();
        int id = goodsOrder(uid, 1);
        Contants.CUSTOMPHONE = "400-555-0100";
        // Granted beforehand so the call action can go ahead in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ZJOptionalOrderDetailActivity a = detail(id);
        assertEquals("李四", text(a, R.id.tv_name));
        assertEquals("延陵西路1号", text(a, R.id.tv_address));
        assertEquals("¥66.30", text(a, R.id.mv_total_price));
        // An unpaid order shows the bottom bar and the warning, but no receipt control.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_warn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_confirm_receipt).getVisibility());

        click(a.findViewById(R.id.tv_confirm_pay));
        Intent pay = next();
        assertEquals(ZJOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The detail hands over the total unformatted as "66.3", unlike the confirmation screen's
        // "198.90".
        assertEquals("66.3", pay.getBundleExtra("bundle").getString("totalPrice"));

        click(a.findViewById(R.id.tv_cancel_order));
        // The cancel extras carry the order id and the name of the screen that opened it.
        Bundle cancel = next().getBundleExtra("bundle");
        assertEquals(id, cancel.getInt("orderId"));
        assertEquals("OptionalOrderDetail", cancel.getString("isFrom"));

        click(a.findViewById(R.id.tv_call));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.pop_delete));
        // Confirming the popup dials the number set in Contants.CUSTOMPHONE above.
        assertEquals("tel:400-555-0100", next().getDataString());
    }

    @Test
    public void paidOrderIsReceivedAndCancelledOrderShowsItsReason() {
        String uid = newUser();
        int paid = goodsOrder(uid, 2);
        payGoods(paid);
        ZJOptionalOrderDetailActivity a = detail(paid);
        // Once paid (zt 9 through payGoods), the pay/cancel bar is hidden, receipt can be
        // confirmed and no receipt time exists yet.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("确认收货", text(a, R.id.tv_confirm_receipt));
        assertEquals("---", text(a, R.id.tv_confirm_time));
        click(a.findViewById(R.id.tv_confirm_receipt));
        confirmDialog();
        ShopTestSupport.waitUntil("received", () -> "订单已完成".equals(text(a, R.id.tv_confirm_receipt)));
        told(a, "确认收货成功");
        assertFalse(a.findViewById(R.id.tv_confirm_receipt).isEnabled());
        // After receipt the control is disabled, and the time now starts with a four-digit year.
        assertTrue(text(a, R.id.tv_confirm_time).matches("\\d{4}-.*"));

        int dropped = goodsOrder(uid, 1);
        // Cancelled straight through the API with reason id 1 and empty reason text; the detail
        // then shows that id's reason text from the server.
        api().getZJCancelOptionalOrderBeanMethod(m("id", "" + dropped, "custid", uid, "cancel_id", "1", "cancel_reason", ""))
                .blockingFirst();
        ZJOptionalOrderDetailActivity c = detail(dropped);
        assertEquals("已取消", text(c, R.id.tv_confirm_receipt));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_cancel_reason).getVisibility());
        assertEquals("不想买了", text(c, R.id.tv_reson_detail));
    }

    @Test
    public void orderIsCancelledFromTheListWithAReasonFromTheServer() {
        String uid = newUser();
        int id = goodsOrder(uid, 1);
        ZJMineOrderActivity mine = Robolectric.buildActivity(ZJMineOrderActivity.class, new Intent()).setup().get();
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView goods = mine.findViewById(R.id.recyclerview);
        ShopTestSupport.waitUntil("order row", () -> goods.getAdapter().getItemCount() == 1);
        clickRow(goods, 0, R.id.btn_cancel_order);

        ZJCancleOrderActivity a = cancel(next());
        click(a.findViewById(R.id.btn_ok));
        // Pressing OK before a reason is chosen only shows this prompt.
        told(a, "请选择订单取消理由");
        // Waiting on the loaded field ensures the dialog has its data before it is opened.
        ShopTestSupport.waitUntil("cancel reasons", () -> reasons(a) != null);
        click(a.findViewById(R.id.tv_txt_nickname));
        Dialog reasons = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        reasons.getWindow().getDecorView().findViewsWithText(found, "取消订单原因", View.FIND_VIEWS_WITH_TEXT);
        reasons.getWindow().getDecorView().findViewsWithText(found, "商品选错了", View.FIND_VIEWS_WITH_TEXT);
        // Both the title and one reason must be found; the reason's parent is then the list
        // holding 4 options.
        assertEquals(2, found.size());
        ListView rows = (ListView) found.get(1).getParent();
        assertEquals(4, rows.getCount());
        // Picks position 1; idle runs the posted work, so the choice reaches tv_text and the
        // dialog closes.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        idle();
        assertEquals("商品选错了", text(a, R.id.tv_text));
        assertFalse(reasons.isShowing());

        click(a.findViewById(R.id.btn_ok));
        confirmDialog();
        ShopTestSupport.waitUntil("cancelled", a::isFinishing);
        told(a, "取消订单成功");
        // zt -1 is the cancelled state.
        assertEquals(-1, goods(id).getZt());
        // The list hears of it and reloads.
        ShopTestSupport.waitUntil("row cancelled", () -> "订单已取消".equals(text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.btn_status)));
        // A cancelled row's status button is disabled.
        assertFalse(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status).isEnabled());
    }

    @Test
    public void serviceOrderIsCancelledWithTypedTextOnceThenRefused() {
        String uid = newUser();
        int id = serviceOrder(uid);
        Bundle b = new Bundle();
        b.putInt("orderId", id);
        b.putString("isFrom", "ConstructionDetail");
        // The same bundle is used twice. The first cancel succeeds, finishes the screen and sets
        // workstatus to -1; the second is refused and the screen stays open.
        for (int round = 0; round < 2; round++) {
            ZJCancleOrderActivity a = cancel(new Intent().putExtra("bundle", b));
            ((EditText) a.findViewById(R.id.et_pwd)).setText("时间不合适");
            click(a.findViewById(R.id.btn_ok));
            confirmDialog();
            if (round == 0) {
                ShopTestSupport.waitUntil("cancelled", a::isFinishing);
                assertEquals(-1, serviceOrders(uid).get(0).getWorkstatus());
            } else {
                told(a, "取消订单失败");
                assertFalse(a.isFinishing());
            }
        }
    }
}
