/*
 * These tests cover the goods info screen. It shows a goods item's details and liked goods, opens
 * a detail page, sharing, installers, and the spec selector used before an order. It also shows an
 * out-of-stock view when the stored district cannot get the item. The screen is opened from a
 * category list row or from "shop_sn" and "link_id" extras. open waits until the loaded name
 * appears, and each tap is checked through the next activity started. Buying needs a stored user
 * id: without one the tap goes to login.
 */
package com.welnonia.goods;

import static com.welnonia.goods.GoodsListTest.openCategory;
import static com.welnonia.goods.GoodsListTest.row;
import static com.welnonia.goods.GoodsListTest.waitForRows;
import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.account.LoginTest;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJBuyOrderInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsListActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.widget.ZJAmountView;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoTest extends ShopTest {

    /**
     * Waiting for the name text is what tells the test the asynchronous load has finished and the
     * views are filled.
     */
    private static ZJGoodsInfoActivity open(Intent intent, String name) {
        ZJGoodsInfoActivity a = Robolectric.buildActivity(ZJGoodsInfoActivity.class, intent).setup().get();
        waitUntil("goods " + name, () -> name.equals(text(a, R.id.tv_name)));
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This returns the class name of the next started activity, and throws if no activity was
     * started.
     */
    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void goodsDetailZoomDescriptionShareInstallAndBuyAfterLogin() {
        // The stored district decides what the screens load; the second test switches district to
        // reach the out-of-stock case.
        SecureSharedPreferences.putString("districtid", "320402");
        ZJGoodsListActivity list = openCategory("101");
        RecyclerView goods = list.findViewById(R.id.recyclerview);
        waitForRows(goods, 10);
        click(row(goods, 0));
        ZJGoodsInfoActivity a = open(shadowOf(list).getNextStartedActivity(), "东方仿古砖 A系列");
        assertEquals("东方", text(a, R.id.tv_brand));
        assertEquals("片", text(a, R.id.tv_unit));
        // Multi-spec goods list their colours and show the spec row; single-spec goods hide it, as
        // the second test checks.
        assertEquals("颜色:白色,米黄", text(a, R.id.tv_spec_color_select));
        assertTrue(a.findViewById(R.id.ll_spec_select).isShown());
        RecyclerView liked = a.findViewById(R.id.recyclerview);
        waitForRows(liked, 6);
        BGARecyclerViewAdapter<?> likedAdapter = (BGARecyclerViewAdapter<?>) liked.getAdapter();
        // Keeping the data reference lets the wait notice a reload either by a new list object or
        // by a changed count.
        Object before = likedAdapter.getData();
        MessageEvent districtChanged = new MessageEvent();
        // An event with code 21 must reload the liked goods. After the reload there are still
        // exactly six, not twelve, so the reload replaced the rows rather than appending to them.
        districtChanged.code = 21;
        EventBus.getDefault().post(districtChanged);
        waitUntil("liked goods reloaded", () -> likedAdapter.getData() != before || likedAdapter.getItemCount() != 6);
        assertEquals("liked goods are not repeated", 6, likedAdapter.getItemCount());

        click(a.findViewById(R.id.rl_goods_detail));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJPureTextWebActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives its text and share fields inside a "bundle" extra.
        Bundle page = detail.getBundleExtra("bundle");
        assertTrue(page.getString("param").contains("东方仿古砖 A系列"));
        assertTrue(page.getString("shareDesc").startsWith("东方"));
        assertTrue(page.getString("shareImgPath").endsWith("goods_1001.png"));

        // In this environment WeChat is not installed, so sharing only shows the install prompt.
        click(a.findViewById(R.id.img_toolbar_imgright));
        assertEquals("请下载安装微信", told(a));
        click(a.findViewById(R.id.btn_install));
        assertEquals(ZJAllWorkerActivity.class.getName(), next(a));

        // Before login, buy opens the login screen. After logIn, the same tap opens the spec
        // selector dialog.
        click(a.findViewById(R.id.btn_buy));
        assertEquals(ZJLoginActivity.class.getName(), next(a));
        LoginTest.logIn("13800000000");
        click(a.findViewById(R.id.btn_buy));
        Dialog selector = ShadowDialog.getLatestDialog();
        // Confirming with no spec chosen shows a toast instead of ordering.
        click(selector.findViewById(R.id.tv_do_buy));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        ViewGroup specs = selector.findViewById(R.id.tab_flow_goods);
        assertEquals(4, specs.getChildCount());
        // There are four spec tags. Choosing the second one shows its price, and the amount is
        // then set to 3.
        click(specs.getChildAt(1));
        assertTrue(selector.findViewById(R.id.tv_price).isShown());
        ((ZJAmountView) selector.findViewById(R.id.av_amount)).setAmount(3);
        click(selector.findViewById(R.id.tv_do_buy));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJBuyOrderInfoActivity.class.getName(), buy.getComponent().getClassName());
        Bundle order = buy.getBundleExtra("bundle");
        // The chosen spec's id is sent both as the int p_id and as the string link_id, together
        // with the amount under "mount". The dialog closes after the order screen starts.
        assertEquals(10012, order.getInt("p_id"));
        assertEquals("10012", order.getString("link_id"));
        assertEquals(3, order.getInt("mount"));
        assertFalse(order.getString("shop_price").isEmpty());
        assertFalse(selector.isShowing());

        // The banner's first child is its pager. Tapping page 0 opens the preview at INDEX 0, the
        // preview shows three dots, and tapping a page there closes it.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.img_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJPreviewImgActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(0, zoom.getIntExtra("INDEX", -1));
        ZJPreviewImgActivity preview = Robolectric.buildActivity(ZJPreviewImgActivity.class, zoom).setup().get();
        assertEquals(3, ((ViewGroup) preview.findViewById(R.id.ll_dot)).getChildCount());
        click(((ViewGroup) preview.findViewById(R.id.viewpager)).getChildAt(0));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void singleSpecGoodsBuyDirectlyAndGoodsNotSoldHereShowOutOfStock() {
        // Storing a user id directly stands in for a login, so buy is allowed.
        SecureSharedPreferences.putString("userid", "1");
        SecureSharedPreferences.putString("districtid", "320402");
        ZJGoodsInfoActivity a = open(new Intent().putExtra("shop_sn", "1002").putExtra("link_id", "10021"), "华美仿古砖 B系列");
        // With a single spec the spec row is hidden and buy goes straight to the order screen with
        // that spec's id, 10021.
        assertFalse(a.findViewById(R.id.ll_spec_select).isShown());
        click(a.findViewById(R.id.btn_buy));
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJBuyOrderInfoActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(10021, buy.getBundleExtra("bundle").getInt("p_id"));

        // Under district 350103 this goods item has no stock. The empty view replaces the content,
        // and buy starts no activity.
        SecureSharedPreferences.putString("districtid", "350103");
        ZJGoodsInfoActivity b = Robolectric.buildActivity(ZJGoodsInfoActivity.class,
                new Intent().putExtra("shop_sn", "1013").putExtra("link_id", "10131")).setup().get();
        waitUntil("out of stock here", () -> b.findViewById(R.id.ll_empty).isShown());
        assertEquals("您所在的地区\n该商品暂时缺货", text(b, R.id.tv_empty));
        assertFalse(b.findViewById(R.id.content_layout).isShown());
        click(b.findViewById(R.id.btn_buy));
        assertEquals("nothing to buy", null, shadowOf(b).getNextStartedActivity());
    }
}
