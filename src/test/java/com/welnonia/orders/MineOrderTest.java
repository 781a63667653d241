/*
 * Opens the customer's order list, with service orders in the first tab and goods orders in the
 * second, each loaded from the test server in pages of 10. Orders are set up first through the
 * Orders helpers, including worker steps that move a service order on. Each list is awaited until
 * its row count matches before rows are read or tapped. The tests then check row buttons, the
 * customer-service sheet and call popup, the empty and error views, and paging.
 */
package com.welnonia.orders;

import static com.welnonia.orders.Orders.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.time.Duration;
import java.util.ArrayList;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJConstructionDetailActivity;
import com.welnonia.mvp.ui.activity.ZJMineOrderActivity;
import com.welnonia.mvp.ui.activity.ZJOptionalOrderDetailActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My orders, goods and service, paged, with their row actions and the service call. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest extends ShopTest {

    /** Opened as the mine tab opens it: no extras. */
    private static ZJMineOrderActivity open() {
        return Robolectric.buildActivity(ZJMineOrderActivity.class, new Intent()).setup().get();
    }

    private static RecyclerView list(ZJMineOrderActivity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Waits for an exact count, then idles so rows are laid out before callers fetch view
        // holders.
        ShopTestSupport.waitUntil(rows + " rows", () -> rv.getAdapter().getItemCount() == rows);
        idle();
        return rv;
    }

    @Test
    public void myOrdersListBothKindsAndTheirRowActions() {
        String uid = newUser();
        int waiting = serviceOrder(uid);
        int quoted = serviceOrder(uid);
        // Two worker steps move this order on to waiting for payment with a 200.00 cost.
        workerStep(quoted);
        workerStep(quoted);
        int unpaid = goodsOrder(uid, 1);
        int paid = goodsOrder(uid, 2);
        payGoods(paid);
        ZJMineOrderActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("工友代选", tabs.getTabAt(0).getText());
        assertEquals("业主自选", tabs.getTabAt(1).getText());

        // Newer orders come first: the stepped order at 0, and the untouched one at 1 with no cost
        // yet.
        RecyclerView services = list(a, R.id.recyclerView, 2);
        View row = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("等待付款", text(row, R.id.tv_status));
        assertEquals("200.00", text(row, R.id.tv_install_cost));
        row = services.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("王师傅", text(row, R.id.tv_name));
        assertEquals("等待接单", text(row, R.id.tv_status));
        assertEquals("----", text(row, R.id.tv_install_cost));
        // Tapping a service row opens the construction detail with the order id as "id".
        clickRow(services, 1, 0);
        Intent detail = next();
        assertEquals(ZJConstructionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(waiting, detail.getIntExtra("id", -1));

        tabs.getTabAt(1).select();
        RecyclerView goods = list(a, R.id.recyclerview, 2);
        // The unpaid goods order was created before the paid one, so it sits at position 1.
        View unpaidRow = goods.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("付款", text(unpaidRow, R.id.btn_status));
        assertEquals(View.VISIBLE, unpaidRow.findViewById(R.id.btn_cancel_order).getVisibility());
        clickRow(goods, 1, R.id.btn_status);
        Intent pay = next();
        assertEquals(ZJOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("66.3", pay.getBundleExtra("bundle").getString("totalPrice"));
        assertEquals("goods", pay.getBundleExtra("bundle").getString("type"));
        // A tap on the row itself opens the detail with the id in "param".
        clickRow(goods, 1, 0);
        assertEquals(unpaid, next().getIntExtra("param", -1));

        assertEquals("确认收货", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.btn_status));
        clickRow(goods, 0, R.id.btn_status);
        // Confirming receipt reloads the list and moves the order from zt 9 to 11, after which its
        // button opens the detail.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reserve));
        told(a, "确认收货成功");
        ShopTestSupport.waitUntil("reloaded", () -> "查看详情".equals(text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.btn_status)));
        assertEquals(11, goods(paid).getZt());
        clickRow(goods, 0, R.id.btn_status);
        Intent look = next();
        assertEquals(ZJOptionalOrderDetailActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(paid, look.getIntExtra("param", -1));
    }

    @Test
    public void customerServiceIsCalled() {
        newUser();
        Contants.CUSTOMPHONE = "400-555-0100";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ZJMineOrderActivity a = open();
        View icon = a.findViewById(R.id.img_custom_service);
        click(icon);
        // The floating icon stays hidden while the sheet and popup are up, and returns only after
        // the call is confirmed.
        assertEquals(View.GONE, icon.getVisibility());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ArrayList<View> call = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(call, "呼叫客服", View.FIND_VIEWS_WITH_TEXT);
        click(call.get(0));
        assertEquals(View.GONE, icon.getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("400-555-0100", text(popup.getContentView(), R.id.confirm_center));
        click(popup.getContentView().findViewById(R.id.pop_delete));
        assertEquals(Intent.ACTION_CALL, next().getAction());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void listsShowEmptyThenPageToTheEndOrShowErrors() {
        String uid = newUser();
        ZJMineOrderActivity a = open();
        ShopTestSupport.waitUntil("no service orders", () -> "暂无施工订单".equals(text(a.findViewById(R.id.ecl_layout), R.id.tv_empty)));
        ViewGroup empty = a.findViewById(R.id.ll_empty);
        ShopTestSupport.waitUntil("no goods orders", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无采购订单", text(empty, R.id.tv_empty));

        // 11 orders need two pages: a pull loads 10, a load-more adds the 11th, and a further
        // load-more finds nothing and leaves 11.
        for (int i = 0; i < 11; i++) goodsOrder(uid, 1);
        SmartRefreshLayout refresh = ((View) empty.getParent()).findViewById(R.id.refresh_layout);
        pull(refresh);
        list(a, R.id.recyclerview, 10);
        assertEquals(View.GONE, empty.getVisibility());
        // Moves the main looper's clock on 2 seconds before each load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadmore();
        list(a, R.id.recyclerview, 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadmore();
        told(a, "没有更多了");
        list(a, R.id.recyclerview, 11);

        // A user the server does not know: both lists show their error view.
        SecureSharedPreferences.putString("userid", "999999");
        ZJMineOrderActivity bad = open();
        ShopTestSupport.waitUntil("goods error", () -> bad.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        View serviceError = bad.findViewById(R.id.ecl_layout).findViewById(R.id.btn_refresh);
        ShopTestSupport.waitUntil("service error", serviceError::isShown);
    }
}
