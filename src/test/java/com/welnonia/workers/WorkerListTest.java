/*
 * Robolectric tests cover the all-workers list for the stored city. This includes its paging, its
 * type and area filters, its search screen, row actions and empty cases. The area picker writes
 * the chosen city and district ids into SecureSharedPreferences. The list and the home screen's
 * worker list are then expected to follow those stored ids. Rows are read through the
 * ZJAllWorkerAdapter's data for ids and busy flags, and through laid-out holders for visible
 * views.
 */
package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJSearchActivity;
import com.welnonia.mvp.ui.activity.ZJWorkerReserveActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJAllWorkerAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeWorkerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import layout.SmartRefreshLayout;

/** All workers of the stored city, paged, filtered by type and area; worker search. */
@RunWith(RobolectricTestRunner.class)
public class WorkerListTest extends WorkersTest {

    @Test
    public void listPagesFiltersByTypeAndAreaAndSearches() throws Exception {
        login();
        Activity main = open(ZJMainActivity.class, new Intent());
        click(main, R.id.tv_more);
        ZJAllWorkerActivity all = (ZJAllWorkerActivity) follow(main);
        RecyclerView list = all.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = all.findViewById(R.id.refresh_layout);
        // Page 1 holds ten rows, and one load-more adds two to make 12. A further load-more shows
        // the no-more toast and adds nothing.
        await("page 1", () -> rows(list) == 10);
        refresh.autoLoadmore();
        await("page 2", () -> rows(list) == 12);
        idle(1000);
        refresh.autoLoadmore();
        told(all, "没有更多了");
        assertEquals(12, rows(list));

        click(all, R.id.tv_worker_type);
        Dialog types = ShadowDialog.getLatestDialog();
        // The type dialog's list may not be laid out yet, so clickRow is used. Row 1 is the type
        // the wait calls type 2.
        clickRow(types.findViewById(R.id.recyclerview), 1);
        click(types, R.id.tv_ok);
        await("type 2 only", () -> rows(list) == 3);
        assertEquals("泥瓦工", text(all, R.id.tv_worker_type));

        // The area picker is opened only after the stored region tree reports version 2.
        await("region tree", () -> "2".equals(SecureSharedPreferences.getString("city_data_version")));
        click(all, R.id.tv_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // find collects the picker's NumberPicker wheels in view-tree order, so index 1 is the
        // second wheel.
        find(picker.getWindow().getDecorView(), wheels);
        wheels.get(1).setValue(1);
        // Submitting stores both the city id and the district id, and puts the district name on
        // the area label.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("320500", SecureSharedPreferences.getString("cityid"));
        assertEquals("320508", SecureSharedPreferences.getString("districtid"));
        assertEquals("姑苏区", text(all, R.id.tv_area));
        // The type filter stays in force after the area change, so a single worker of type 2
        // remains in the district.
        await("type 2 in the district", () -> rows(list) == 1 && worker(list, 0).getId().equals("119"));
        RecyclerView hot = main.findViewById(R.id.rv_worker);
        // The home list is checked with a string comparison of its first user_id against 113. For
        // example, 120 passes and 101 fails.
        await("home follows the city", () -> rows(hot) > 0
                && "113".compareTo(String.valueOf(((ZJTabHomeWorkerAdapter) hot.getAdapter()).getData().get(0).getUser_id())) <= 0);

        click(all, R.id.img_toolbar_imgright);
        ZJSearchActivity search = (ZJSearchActivity) follow(all);
        EditText keyword = search.findViewById(R.id.et_search);
        // Searching with an empty keyword is rejected with a toast before any request is made.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", told(search));
        keyword.setText("油漆工");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        await("found", () -> rows(found) == 1 && worker(found, 0).getId().equals("116"));
        // An unknown keyword shows the empty view with its not-found text.
        keyword.setText("没有这种工友");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("nothing found", () -> shown(search, R.id.tv_empty));
        assertEquals("未查找到工友", text(search, R.id.tv_empty));
    }

    @Test
    public void rowOpensProfileAndReserveNeedsLoginAndAFreeWorker() throws Exception {
        // No one is logged in yet. Only the city ids are stored.
        city("320400", "320402");
        ZJAllWorkerActivity all = open(ZJAllWorkerActivity.class, new Intent());
        RecyclerView list = all.findViewById(R.id.recyclerview);
        await("page 1", () -> rows(list) == 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the row body opens the profile, and tapping its reserve button opens the login
        // screen.
        click(first);
        assertEquals("101", next(all, WorkerInfoActivity.class).getStringExtra("worker_id"));
        click(first, R.id.tv_reserve);
        next(all, ZJLoginActivity.class);
        login();
        // After login the same reserve button opens the reserve screen for the same worker.
        click(first, R.id.tv_reserve);
        assertEquals("101", next(all, ZJWorkerReserveActivity.class).getStringExtra("worker_id"));

        // Row 5's data is busy. Its row shows the busy tag, has an unclickable reserve button, and
        // starts no activity when tapped.
        assertTrue(worker(list, 5).isBusy_status());
        list.scrollToPosition(5);
        idle(100);
        View busy = list.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(shown(busy, R.id.tv_busy));
        assertFalse(busy.findViewById(R.id.tv_reserve).isClickable());
        click(busy, R.id.tv_reserve);
        assertNull(shadowOf(all).getNextStartedActivity());
    }

    @Test
    public void cityWithoutWorkersShowsEmptyView() throws Exception {
        // For a city with no workers the empty view replaces the refresh layout.
        city("999999", "0");
        ZJAllWorkerActivity all = open(ZJAllWorkerActivity.class, new Intent());
        await("empty", () -> shown(all, R.id.tv_empty));
        assertEquals("暂无工友", text(all, R.id.tv_empty));
        assertFalse(shown(all, R.id.refresh_layout));
    }

    @Test
    public void cityWithoutDistrictsListsAllItsWorkers() throws Exception {
        // The stored region tree is replaced with one whose cities have no districts.
        storeRegionTreeWithoutDistricts();
        city("320500", "320508");
        ZJAllWorkerActivity all = open(ZJAllWorkerActivity.class, new Intent());
        RecyclerView list = all.findViewById(R.id.recyclerview);
        await("the city's workers", () -> rows(list) > 0 && !worker(list, 0).getId().equals("101"));
        // Submitting the picker without moving a wheel keeps the first city. With no districts,
        // the stored district id becomes 0 and the whole city is listed.
        openRegionPicker(all.findViewById(R.id.tv_area)).getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("常州市", text(all, R.id.tv_area));
        assertEquals("320400", SecureSharedPreferences.getString("cityid"));
        assertEquals("0", SecureSharedPreferences.getString("districtid"));
        await("all of the new city's workers", () -> rows(list) == 10 && worker(list, 0).getId().equals("101"));
    }

    /**
     * Reads the adapter's data item, not the row view, so it also works for rows that are not laid
     * out.
     */
    private static ZJAllWorkerBean.ResultBean worker(RecyclerView list, int position) {
        return ((ZJAllWorkerAdapter) list.getAdapter()).getData().get(position);
    }

    /**
     * If the holder is missing, the list is measured at an exact width of 1080 and at most 1920
     * high, then laid out. That way holders exist before the row is clicked.
     */
    static void clickRow(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        }
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Walks the view tree depth first and adds every NumberPicker it meets, in order.
     */
    private static void find(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }
}
