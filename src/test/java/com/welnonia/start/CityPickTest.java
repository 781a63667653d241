/*
 * Checks the city picker against the test server. openPicker waits until the list has more than
 * its three header rows, and chips reads the city names from the grid of recent (header 1) or hot
 * (header 2) cities. Picking a city stores it in Contants.SELECT_CITY, starts the district screen
 * and adds it to the recent list. The region tree is kept in SecureSharedPreferences with its
 * version, and a later picker reads the stored copy when the versions match. The last test
 * rebuilds the application against an unreachable address to see each region picker report the
 * failure.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welnonia.R;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.welnonia.mvp.ui.activity.ZJSearchCityActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorCityActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorDistrictActivity;
import com.welnonia.mvp.ui.util.JsonUtil;
import com.ralrifen.bean.State;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city picker's region tree cached by version, hot and recent cities, location, search, and the district step. */
@RunWith(RobolectricTestRunner.class)
public class CityPickTest extends ShopTest {

    private static ZJSelectorCityActivity openPicker(Intent intent) {
        ZJSelectorCityActivity picker = Screens.open(ZJSelectorCityActivity.class, intent);
        RecyclerView rv = picker.findViewById(R.id.rv);
        ShopTestSupport.waitUntil("the cities", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        return picker;
    }

    /** The city chips of a header grid (1 recent, 2 hot). */
    private static List<TextView> chips(ZJSelectorCityActivity picker, int header) {
        RecyclerView rv = picker.findViewById(R.id.rv);
        // Scrolling to the top and running the looper lays out the header row; without this,
        // findViewHolderForAdapterPosition can return null for it.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = rv.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.rvCity);
        List<TextView> chips = new ArrayList<>();
        // getChildCount counts the grid's laid-out chips, so an empty grid gives an empty list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            chips.add(grid.getChildAt(i).findViewById(R.id.tvName));
        }
        return chips;
    }

    private static List<String> names(List<TextView> chips) {
        List<String> names = new ArrayList<>();
        for (TextView chip : chips) {
            names.add(chip.getText().toString());
        }
        return names;
    }

    @Test
    public void treeIsCachedByVersionHotCitiesInOrderAndRecentKeepsThree() {
        ZJSelectorCityActivity picker = openPicker(new Intent());
        // The first load stores the server's tree version, which is "2" here.
        assertEquals("2", SecureSharedPreferences.getString("city_data_version"));
        List<TextView> hot = chips(picker, 2);
        // Hot cities keep the server's order and are not sorted.
        assertEquals(Arrays.asList("常州市", "苏州市", "泉州市", "宁德市", "台州市", "无锡市"), names(hot));
        assertEquals(0, chips(picker, 1).size());

        // Picking the first four hot cities leaves three recent ones: the first pick drops out and
        // the rest stay in pick order.
        for (int i = 0; i < 4; i++) {
            // The chips are read again after each pick, and the click goes to each chip's parent
            // row.
            click((android.view.View) chips(picker, 2).get(i).getParent());
            assertEquals(ZJSelectorDistrictActivity.class.getName(), Screens.lastStarted().getComponent().getClassName());
            assertEquals(hot.get(i).getText().toString(), Contants.SELECT_CITY.getName());
        }
        assertEquals(Arrays.asList("苏州市", "泉州市", "宁德市"), names(chips(picker, 1)));

        // A matching version reads the stored tree: store one province only and open again.
        List<State> tree = JsonUtil.toObj(new TypeToken<List<State>>() {
        }, SecureSharedPreferences.getString("local_city_data"));
        // The version stays "2", so the next picker must use this cut-down tree; a fresh download
        // would list every province.
        SecureSharedPreferences.putString("local_city_data", JsonUtil.toJson(tree.subList(0, 1)));
        ZJSelectorCityActivity again = openPicker(new Intent());
        RecyclerView rv = again.findViewById(R.id.rv);
        // The list has three header rows plus one row per city of the stored province, so a
        // province with 13 cities gives 16 rows.
        assertEquals(3 + tree.get(0).getChild().size(), rv.getAdapter().getItemCount());
        // Recent picks carry over to a new picker instance.
        assertEquals(Arrays.asList("苏州市", "泉州市", "宁德市"), names(chips(again, 1)));
    }

    @Test
    public void locationHeaderBackNeedsDistrictAndSearchOpensDistricts() {
        System.setProperty("welnonia.location.city", "常州市");
        System.setProperty("welnonia.location.district", "武进区");
        // The location is read while the picker opens, so the properties are cleared right after,
        // in a finally block, even if opening fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        ZJSelectorCityActivity picker;
        try {
            // These two extras are expected again on the district intent further down.
            picker = openPicker(new Intent().putExtra("pushdata", "p").putExtra("fromtype", "f"));
        } finally {
            System.clearProperty("welnonia.location.city");
            System.clearProperty("welnonia.location.district");
        }
        RecyclerView rv = picker.findViewById(R.id.rv);
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView current = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCurrent);
        assertEquals("当前位置：常州市 武进区", current.getText().toString());

        // An empty district name counts as no choice, so back is refused with a toast and the
        // picker stays open.
        Contants.SELECT_DISTRICT_NAME = "";
        click(picker.findViewById(R.id.iv_toolbar_back));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        click(picker.findViewById(R.id.tv_search));
        Intent toSearch = Screens.lastStarted();
        ZJSearchCityActivity search = Screens.open(ZJSearchCityActivity.class, toSearch);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        box.setText("巴黎");
        // The search runs on the keyboard's search action, not on text changes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("找不到该城市", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());
        // One character matches at least five cities, and row 1 holds the city whose pick is
        // checked next.
        box.setText("州");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.getAdapter().getItemCount() >= 5);
        Screens.clickRow(results, 1);
        assertEquals("苏州市", Contants.SELECT_CITY.getName());
        Intent toDistricts = Screens.lastStarted();
        assertEquals("p", toDistricts.getStringExtra("pushdata"));
        assertEquals("f", toDistricts.getStringExtra("fromtype"));

        ZJSelectorDistrictActivity districts = Screens.open(ZJSelectorDistrictActivity.class, toDistricts);
        assertEquals("选择区域", ((TextView) districts.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The server's data gives this city three district rows.
        assertEquals(3, ((RecyclerView) districts.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(districts.findViewById(R.id.iv_toolbar_back));
        assertTrue(districts.isFinishing());
        // Leaving the district step with back stores an empty district id.
        assertEquals("", SecureSharedPreferences.getString("districtid"));
    }

    @Test
    public void withoutTheServerEachRegionPickerSaysSoAndTheFirstClosesItsSpinner() {
        // The app's client is built again pointing at a port where nothing listens.
        System.setProperty(ZJBirdApp.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            // Calling onCreate again makes the app build its client against the dead port. The
            // property is restored at once for later tests, but this application keeps the address
            // it read.
            RuntimeEnvironment.getApplication().onCreate();
        } finally {
            System.setProperty(ZJBirdApp.SERVER_PROPERTY, ShopTestSupport.SERVER.baseUrl());
        }
        ZJSelectorCityActivity picker = Screens.open(ZJSelectorCityActivity.class, new Intent());
        ShopTestSupport.waitUntil("told", () -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed after the failure, and the picker stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(picker.isFinishing());
        // The worker list's and the profile's region pickers load the same tree.
        for (Class<? extends Activity> screen : Arrays.asList(ZJAllWorkerActivity.class, ZJRegistInfoActivity.class)) {
            // The toast record is reset so that each screen's own failure toast is awaited, not
            // the one before.
            ShadowToast.reset();
            Screens.open(screen, new Intent());
            ShopTestSupport.waitUntil(screen.getSimpleName() + " told", () -> "请求数据失败".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
