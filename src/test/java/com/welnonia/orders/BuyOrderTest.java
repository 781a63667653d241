/*
 * Drives the order confirmation screen under Robolectric, starting from the extras the goods
 * screen hands over. It edits the consignee, phone and address rows, then checks the totals and
 * what placing the order starts. A row edit either runs the real edit screen and passes its result
 * back with answer, or fakes that result with reply. Changing the address triggers an area
 * recheck, which can replace the unit price, switch buying off or warn of a price change. Placed
 * orders are read back through the server API, so each test first logs in a fresh user with
 * newUser.
 */
package com.welnonia.orders;

import static com.welnonia.orders.Orders.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.welnonia.mvp.ui.activity.ZJAddressEditActivity;
import com.welnonia.mvp.ui.activity.ZJBuyOrderInfoActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.mvp.ui.activity.ZJSingleEditActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Confirm an order, then place it, create its trade and go to payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyOrderTest extends ShopTest {

    /** The bundle the goods screen's spec dialog hands over (ZJGoodsInfoActivity.onBuy). */
    private static Intent fromGoods(String shopSn, String price, int mount) {
        // p_id is derived from the shop number: "1095" gives 1095 * 10 + 1 = 10951, the same
        // product id the Orders helpers use for goods orders.
        Bundle b = new Bundle();
        b.putInt("p_id", Integer.parseInt(shopSn) * 10 + 1);
        b.putString("shop_name", "商品");
        b.putString("shop_price", price);
        b.putInt("mount", mount);
        b.putString("shop_sn", shopSn);
        b.putString("link_id", shopSn + "1");
        return new Intent().putExtra("bundle", b);
    }

    /** Runs the screen a row opened and hands its result back, as the system would. */
    private static void answer(Activity buy, Intent asked, Activity edit) {
        // Delivers the code and intent the edit screen set before finishing to the buy screen's
        // pending request, so the buy screen's result handling runs as it would after a real
        // return.
        shadowOf(buy).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** Taps a row and hands back what its edit screen returns (with region ids for an address). */
    private static void reply(Activity buy, int row, String param, String area) {
        click(buy.findViewById(row));
        Intent data = new Intent().putExtra("param", param);
        if (area != null) {
            // Region ids are cut from the six-digit area code: "350502" gives city "350500" and
            // province "350000". A code shorter than four characters would throw from substring.
            data.putExtra("areaId", area).putExtra("cityId", area.substring(0, 4) + "00").putExtra("proviceId", area.substring(0, 2) + "0000");
        }
        // The result is always RESULT_OK and answers the request the tap just started, taken with
        // next(); no edit screen is built.
        shadowOf(buy).receiveResult(next(), Activity.RESULT_OK, data);
    }

    @Test
    public void confirmOrderPlacesItAndOpensPayment() {
        String uid = newUser();
        ZJBuyOrderInfoActivity buy = Robolectric.buildActivity(ZJBuyOrderInfoActivity.class, fromGoods("1095", "60.00", 2)).setup().get();
        assertEquals("2", text(buy, R.id.tv_amount));
        // 2 items at 60.00 each give 120.00 before any address is chosen.
        assertEquals("¥120.00", text(buy, R.id.mv_total_price));

        click(buy.findViewById(R.id.ll_name));
        Intent asked = next();
        assertEquals("收货人", asked.getStringExtra("title"));
        ZJSingleEditActivity edit = Robolectric.buildActivity(ZJSingleEditActivity.class, asked).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText("李四");
        click(edit.findViewById(R.id.tv_save));
        answer(buy, asked, edit);
        assertEquals("李四", text(buy, R.id.tv_name));

        click(buy.findViewById(R.id.ll_address));
        asked = next();
        assertEquals(ZJAddressEditActivity.class.getName(), asked.getComponent().getClassName());
        ZJAddressEditActivity address = Robolectric.buildActivity(ZJAddressEditActivity.class, asked).setup().get();
        // The region list may arrive over the network, so the row is tapped again on each poll
        // until a dialog is showing.
        ShopTestSupport.waitUntil("region picker", () -> {
            click(address.findViewById(R.id.ll_address));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        // Submits the picker without choosing anything, so whatever it selects first is used; the
        // address assertion below expects Changzhou's Tianning district.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("延陵西路1号,3栋");
        click(address.findViewById(R.id.tv_save));
        answer(buy, asked, address);
        assertEquals("江苏省常州市天宁区延陵西路1号,3栋", text(buy, R.id.tv_address));
        // The area's price replaces the stale one handed over.
        ShopTestSupport.waitUntil("area price", () -> "¥66.30".equals(text(buy, R.id.mv_goods_price)));
        // 2 items at the area price of 66.30 give 132.60.
        assertEquals("¥132.60", text(buy, R.id.mv_total_price));

        // Reopening the address and changing only the street keeps its region ids.
        click(buy.findViewById(R.id.ll_address));
        Intent again = next();
        ZJAddressEditActivity street = Robolectric.buildActivity(ZJAddressEditActivity.class, again).setup().get();
        // The edit screen restores the saved region asynchronously, so the street field is checked
        // only after the region text shows.
        ShopTestSupport.waitUntil("restored region", () -> !text(street, R.id.tv_address).isEmpty());
        assertEquals("a comma stays in the street", "延陵西路1号,3栋", text(street, R.id.et_detail_address));
        ((EditText) street.findViewById(R.id.et_detail_address)).setText("延陵西路2号");
        click(street.findViewById(R.id.tv_save));
        answer(buy, again, street);
        assertEquals("江苏省常州市天宁区延陵西路2号", text(buy, R.id.tv_address));

        // Child 2 of the amount view is the increase control here; raising 2 to 3 at 66.30 gives
        // 198.90.
        click(((ViewGroup) buy.findViewById(R.id.av_amount)).getChildAt(2));
        assertEquals("3", text(buy, R.id.tv_amount));
        assertEquals("¥198.90", text(buy, R.id.mv_total_price));

        click(buy.findViewById(R.id.btn_buy));
        Intent pay = next();
        assertEquals(ZJOrderPayActivity.class.getName(), pay.getComponent().getClassName());
        Bundle b = pay.getBundleExtra("bundle");
        assertEquals("goods", b.getString("type"));
        assertEquals("198.90", b.getString("totalPrice"));
        // The API lists the newest order first, so index 0 is the one just placed; zt 3 is the
        // placed but unpaid state.
        ZJOptionalOrderBean.ResultBean order = goodsOrders(uid).get(0);
        assertEquals(3, order.getZt());
        assertEquals(198.9, order.getTotal(), 0.001);
        assertEquals("3", order.getMaterials().get(0).getAmount());
    }

    @Test
    public void placingChecksFieldsAndTheAreaRecheck() {
        newUser();
        // Clearing the stored mobile leaves the phone row empty, so the phone check can be
        // reached.
        SecureSharedPreferences.putString("mobile", "");
        ZJBuyOrderInfoActivity buy = Robolectric.buildActivity(ZJBuyOrderInfoActivity.class, fromGoods("1013", "160.65", 0)).setup().get();
        // A handed-over amount of 0 is shown as 1.
        assertEquals("1", text(buy, R.id.tv_amount));
        click(buy.findViewById(R.id.btn_buy));
        // Placing checks consignee, then phone, then address, one message at a time; filling each
        // row moves on to the next check.
        told(buy, "收货人不能为空");

        reply(buy, R.id.ll_name, "李四", null);
        click(buy.findViewById(R.id.btn_buy));
        told(buy, "联系方式不能为空");

        reply(buy, R.id.ll_phone, "13700000000", null);
        click(buy.findViewById(R.id.btn_buy));
        told(buy, "收货地址不能为空");

        // Floor boards are not sold in Quanzhou: buying is switched off.
        reply(buy, R.id.ll_address, "福建省泉州市鲤城区1号", "350502");
        told(buy, "您所选择的收货地址无该商品");
        assertFalse(buy.findViewById(R.id.btn_buy).isEnabled());

        // Suzhou sells them at its own price: buying is back on, with a warning.
        reply(buy, R.id.ll_address, "江苏省苏州市姑苏区1号", "320508");
        told(buy, "您所选择的收货地址有价格变动，请确认价格后付款");
        assertTrue(buy.findViewById(R.id.btn_buy).isEnabled());
        assertEquals("¥173.50", text(buy, R.id.mv_goods_price));

        // More than the stock: the server refuses the order.
        ((EditText) ((ViewGroup) buy.findViewById(R.id.av_amount)).getChildAt(1)).setText("999");
        // Child 1 of the amount view takes typed input: 999 × 173.50 = 173326.50. The local total
        // accepts this even though the server later refuses it.
        assertEquals("¥173326.50", text(buy, R.id.mv_total_price));
        click(buy.findViewById(R.id.btn_buy));
        told(buy, "下单失败");
        // Because the order was refused, no payment screen is started.
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }
}
