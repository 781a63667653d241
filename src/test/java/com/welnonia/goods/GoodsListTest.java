/*
 * This file tests the category goods list: paging, price sorting, the filter drawer and taps on
 * rows and search. It also holds static helpers that the brand, info and search tests import. row
 * forces a layout so a row's view exists, and names and price read text through it. waitForRows
 * waits for an exact adapter count, and pickOption and settle operate the filter drawer. The tests
 * set the "districtid" preference before opening a list, because the second test shows a different
 * district producing an empty list.
 */
package com.welnonia.goods;

import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.goodsinfo.StockGoodsBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsListActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layout.SmartRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends ShopTest {

    /** Opens a category's goods list the way the material tab's category grid does. */
    static ZJGoodsListActivity openCategory(String cid) {
        // The list reads its category from a "cid" string inside the "bundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        return Robolectric.buildActivity(ZJGoodsListActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    /** The adapter rows' item views, laid out. */
    static View row(RecyclerView list, int position) {
        // Idling 50 ms lets posted adapter updates apply. Measuring and laying out at 1080 by
        // 20000 then gives view holders to as many rows as fit that height. A position outside the
        // laid-out rows has no holder, and its itemView access throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each row call redoes the layout, and the names follow adapter order.
     */
    static List<String> names(RecyclerView list, int nameId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(nameId)).getText().toString());
        }
        return out;
    }

    static double price(RecyclerView list, int position, int priceId) {
        // Everything except digits and dots is stripped before parsing, so text such as "¥12.50"
        // becomes 12.5. Text left with two dots, or with no digits at all, makes parseDouble throw
        // NumberFormatException.
        return Double.parseDouble(((TextView) row(list, position).findViewById(priceId)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** True once the rows' prices no longer fall (the server's default order does). */
    static boolean ascending(RecyclerView list) {
        // Equal neighbours count as ascending, and a list of zero or one row is always ascending.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            if (price(list, i - 1, R.id.tv_price) > price(list, i, R.id.tv_price)) {
                return false;
            }
        }
        return true;
    }

    static void waitForRows(RecyclerView list, int count) {
        // The adapter can still be null before data arrives. The count must match exactly, so a
        // list that grows past it keeps the wait going.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Taps the option with the given text in the filter drawer's rows. */
    static void pickOption(RecyclerView menu, String option) {
        // Each menu row holds a TagFlowLayout of tags, and each tag's first child is read as its
        // label. The first match is clicked; with no match, an AssertionError names the missing
        // option.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            TagFlowLayout tags = row(menu, i).findViewById(R.id.tag_filer);
            for (int t = 0; t < tags.getChildCount(); t++) {
                ViewGroup tag = (ViewGroup) tags.getChildAt(t);
                if (option.equals(((TextView) tag.getChildAt(0)).getText().toString())) {
                    click(tag);
                    return;
                }
            }
        }
        throw new AssertionError("no filter option " + option);
    }

    /** Lets the drawer (which moves only when drawn, so computeScroll stands in for drawing) and refresh animations finish. */
    static void settle(Activity a) {
        View drawer = a.findViewById(R.id.drawer_layout);
        // This runs 50 steps of 20 ms, one second of looper time. Each step calls computeScroll so
        // the drawer keeps moving without drawing.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void categoryGoodsArePagedSortedFilteredAndOpen() {
        SecureSharedPreferences.putString("districtid", "320402");
        ZJGoodsListActivity a = openCategory("101");
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitForRows(list, 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The first page holds 10 rows and one load-more brings 12. settle lets that load finish
        // before a second load-more, which only shows the end message and leaves 12 rows.
        refresh.autoLoadmore();
        waitForRows(list, 12);
        settle(a);
        refresh.autoLoadmore();
        waitUntil("end of list", () -> "没有更多了".equals(told(a)));
        assertEquals(12, list.getAdapter().getItemCount());

        // tab_cnter_tv toggles price order. Descending is detected when the first price rises
        // above the cheapest price seen while ascending.
        click(a.findViewById(R.id.tab_cnter_tv));
        waitUntil("ascending", () -> ascending(list));
        double cheapest = price(list, 0, R.id.tv_price);
        click(a.findViewById(R.id.tab_cnter_tv));
        waitUntil("descending", () -> price(list, 0, R.id.tv_price) > cheapest);

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // ll_right opens the right drawer. Picking the brand 东方 and confirming narrows the list to
        // four rows.
        click(a.findViewById(R.id.ll_right));
        settle(a);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        RecyclerView menu = a.findViewById(R.id.mrecyclerView);
        waitUntil("filter menu", () -> menu.getAdapter().getItemCount() > 1);
        pickOption(menu, "东方");
        click(a.findViewById(R.id.tv_menu_confirm));
        waitForRows(list, 4);
        for (String name : names(list, R.id.tv_goods_name)) {
            assertTrue(name, name.startsWith("东方"));
        }

        // Reset and closing the drawer bring the 10 rows back. tab_left_tv then returns the
        // default order, whose first row is 东方仿古砖 A系列.
        click(a.findViewById(R.id.tv_menu_reset));
        drawer.closeDrawers();
        settle(a);
        waitForRows(list, 10);
        click(a.findViewById(R.id.tab_left_tv));
        waitUntil("default order", () -> "东方仿古砖 A系列".equals(names(list, R.id.tv_goods_name).get(0)));

        click(row(list, 0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJGoodsInfoActivity.class.getName(), info.getComponent().getClassName());
        // A row opens the info screen with the goods' "shop_sn" and "link_id" as string extras.
        assertEquals("1001", info.getStringExtra("shop_sn"));
        assertEquals("10011", info.getStringExtra("link_id"));

        click(a.findViewById(R.id.et_search));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJGoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen inherits the list's category through "cid".
        assertEquals("101", search.getStringExtra("cid"));
    }

    @Test
    public void goodsNotSoldInTheAreaShowEmptyAndAttributeFiltersNarrowTheList() {
        // Under district 350103, category 102 loads no goods and shows the empty view.
        SecureSharedPreferences.putString("districtid", "350103");
        ZJGoodsListActivity a = openCategory("102");
        waitUntil("empty view", () -> a.findViewById(R.id.tv_empty) != null && a.findViewById(R.id.tv_empty).isShown());

        SecureSharedPreferences.putString("districtid", "320402");
        ZJGoodsListActivity b = openCategory("101");
        RecyclerView list = b.findViewById(R.id.recyclerview);
        waitForRows(list, 10);
        // tab_right_tv also opens the drawer. Here the drawer is closed without pressing confirm,
        // and the list still narrows to 8 rows once 米黄 is picked.
        click(b.findViewById(R.id.tab_right_tv));
        settle(b);
        RecyclerView menu = b.findViewById(R.id.mrecyclerView);
        waitUntil("filter menu", () -> menu.getAdapter().getItemCount() > 1);
        pickOption(menu, "米黄");
        ((DrawerLayout) b.findViewById(R.id.drawer_layout)).closeDrawers();
        settle(b);
        waitForRows(list, 8);
        for (int i = 0; i < 8; i++) {
            click(row(list, i));
            Intent info = shadowOf(b).getNextStartedActivity();
            // Each of the eight rows is checked by fetching its details straight from the API for
            // area 320402, and at least one spec's display text must mention 米黄.
            Map<String, String> goods = new HashMap<>();
            goods.put("shop_sn", info.getStringExtra("shop_sn"));
            goods.put("link_id", info.getStringExtra("link_id"));
            goods.put("area", "320402");
            List<String> specs = new ArrayList<>();
            for (StockGoodsBean spec : RetrofitUtils.newInstance().creat().getZJGoodsInfoBeanMethod(goods).blockingFirst().getResult().getStockGoods()) {
                specs.add(spec.getDisplay_attr());
            }
            assertTrue("row " + i + " comes in 米黄: " + specs, specs.toString().contains("米黄"));
        }
    }
}
