/*
 * Opens a worker's order history and the worker's two case tabs, passing the worker id in the
 * "bundle" extra. The history reads it as an int "param", the cases screen as a String. The
 * history test pages the list, previews a row's photos and shows the error view for a worker the
 * server lacks. The case test only checks the tab titles and the arguments each page fragment
 * receives.
 */
package com.welnonia.orders;

import static com.welnonia.orders.Orders.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJAllHistoryOrder2Activity;
import com.welnonia.mvp.ui.activity.ZJAllHistoryOrderActivity;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.welnonia.mvp.ui.recyleradapter.MaterialPagerAdapter;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A worker's order history, and the worker's cases in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ShopTest {

    @Test
    public void workerHistoryListsMaskedOwnersAndPreviewsPhotos() {
        Bundle b = new Bundle();
        b.putInt("param", 101);
        ZJAllHistoryOrderActivity a = Robolectric.buildActivity(ZJAllHistoryOrderActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The first page holds 10 rows; a load-more must add at least one.
        ShopTestSupport.waitUntil("page 1", () -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadmore();
        ShopTestSupport.waitUntil("page 2", () -> rv.getAdapter().getItemCount() > 10);
        // Scrolling back and idling lays out row 0 so its view holder exists.
        rv.scrollToPosition(0);
        idle();
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The owner's name is masked: one character, an asterisk, then the rest.
        assertTrue(text(row, R.id.tv_name).matches(".\\*.+"));
        assertEquals("瓷砖铺贴", text(row, R.id.tv_type));
        RecyclerView photos = row.findViewById(R.id.rv_item_view);
        // Id 0 makes clickRow tap the whole photo item; the preview gets all 3 photos and starts
        // at index 0.
        clickRow(photos, 0, 0);
        Intent preview = next();
        assertEquals(ZJPreviewImgActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getStringArrayListExtra("IMG_DATA").size());
        assertEquals(0, preview.getIntExtra("INDEX", -1));

        // An unknown worker: the error view.
        b.putInt("param", 0);
        ViewGroup ecl = Robolectric.buildActivity(ZJAllHistoryOrderActivity.class, new Intent().putExtra("bundle", b)).setup().get()
                .findViewById(R.id.ecl_layout);
        ShopTestSupport.waitUntil("error view", () -> ecl.findViewById(R.id.btn_refresh).isShown());
    }

    @Test
    public void workerCasesOpenInTwoTabsForTheWorker() {
        Bundle b = new Bundle();
        b.putString("param", "101");
        ZJAllHistoryOrder2Activity a = Robolectric.buildActivity(ZJAllHistoryOrder2Activity.class, new Intent().putExtra("bundle", b)).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("优秀案例", tabs.getTabAt(0).getText());
        assertEquals("其他案例", tabs.getTabAt(1).getText());
        MaterialPagerAdapter pages = (MaterialPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_layout)).getAdapter();
        for (int i = 0; i < 2; i++) {
            // getItem builds each page's fragment, and both pages receive the same worker id
            // string.
            Fragment f = pages.getItem(i);
            assertEquals("101", f.getArguments().getString("worker_id"));
        }
    }
}
