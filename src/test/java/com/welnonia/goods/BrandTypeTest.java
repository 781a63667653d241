/*
 * These tests cover the brand screen for a goods category. A brand list sits in the activity, and
 * a goods grid shows inside fl_container, filled for the selected brand and resorted by the price
 * toggle. Tests open the screen with or without a "typeId" extra and wait for server data. They
 * then check row counts, price order, name prefixes and which activity each tap starts. goods()
 * looks the grid up again on every call, because the content of fl_container changes when another
 * brand is picked.
 */
package com.welnonia.goods;

import static com.welnonia.goods.GoodsListTest.ascending;
import static com.welnonia.goods.GoodsListTest.names;
import static com.welnonia.goods.GoodsListTest.price;
import static com.welnonia.goods.GoodsListTest.row;
import static com.welnonia.goods.GoodsListTest.waitForRows;
import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJBrandTypeActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandTypeTest extends ShopTest {

    /** The goods grid of the brand fragment now shown. */
    private static RecyclerView goods(ZJBrandTypeActivity a) {
        // Idling the main looper lets pending fragment work run, so the grid exists before the
        // lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Scoping the lookup to fl_container matters because the brand list in the activity layout
        // uses the same recyclerview id.
        return a.findViewById(R.id.fl_container).findViewById(R.id.recyclerview);
    }

    @Test
    public void brandsOfACategoryAndEachBrandsGoodsSorted() {
        ZJBrandTypeActivity a = Robolectric.buildActivity(ZJBrandTypeActivity.class, new Intent().putExtra("typeId", 1)).setup().get();
        RecyclerView brands = a.findViewById(R.id.recyclerview);
        waitForRows(brands, 5);
        // The first brand's goods load without any tap, and all four are checked to start with 东方.
        waitUntil("first brand's goods", () -> goods(a).getAdapter().getItemCount() == 4);
        for (String name : names(goods(a), R.id.tv_name)) {
            assertTrue(name, name.startsWith("东方"));
        }

        // rb_price toggles the order. The first click gives ascending prices; the second gives
        // descending, checked by comparing row 0 against row 3 of the four.
        click(a.findViewById(R.id.rb_price));
        waitUntil("price ascending", () -> goods(a).getAdapter().getItemCount() == 4 && ascending(goods(a)));
        click(a.findViewById(R.id.rb_price));
        waitUntil("price descending", () -> goods(a).getAdapter().getItemCount() == 4 && price(goods(a), 0, R.id.tv_price) > price(goods(a), 3, R.id.tv_price));

        // Row 3 is the fourth brand, which has six goods.
        click(row(brands, 3));
        waitUntil("another brand", () -> goods(a).getAdapter().getItemCount() == 6);
        assertTrue(names(goods(a), R.id.tv_name).get(0).startsWith("金石实木复合地板"));
        click(row(goods(a), 0));
        // Tapping a goods row starts the goods info screen.
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJGoodsInfoActivity.class.getName(), info.getComponent().getClassName());

        click(a.findViewById(R.id.img_search));
        assertEquals(ZJGoodsSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutACategoryThereAreNoBrands() {
        // Without a typeId the empty view shows, the brand list has no rows, and no goods grid
        // exists inside fl_container.
        ZJBrandTypeActivity a = Robolectric.buildActivity(ZJBrandTypeActivity.class, new Intent()).setup().get();
        waitUntil("empty view", () -> {
            View empty = a.findViewById(R.id.tv_empty);
            return empty != null && empty.isShown();
        });
        RecyclerView brands = a.findViewById(R.id.recyclerview);
        assertEquals("no brand rows", 0, brands.getAdapter().getItemCount());
        assertNull("no brand's goods", a.findViewById(R.id.fl_container).findViewById(R.id.recyclerview));
    }
}
