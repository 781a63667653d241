/*
 * Walks the first start from the city picker through the district picker to the main screen, then
 * visits every tab. The city list is loaded from the server, so the test waits for it before
 * tapping. Each started intent is checked and then used to open the next screen, so its extras
 * carry the picked city forward. The district pick is checked through the four keys stored in
 * SecureSharedPreferences. checkTab() taps a tab and checks that the page shown is of the expected
 * fragment class and visible on screen.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorCityActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorDistrictActivity;
import com.welnonia.mvp.ui.fragment.ZJTabDiscoverFragment;
import com.welnonia.mvp.ui.fragment.ZJTabHomeFragment;
import com.welnonia.mvp.ui.fragment.ZJTabMaterialFragment;
import com.welnonia.mvp.ui.fragment.ZJTabMineFragment;
import com.welnonia.mvp.ui.fragment.ZJTabPlantFragment;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the city picker a city and a district are stored, the main screen opens, and each of its tabs shows its page. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends ShopTest {

    @Test
    public void pickedCityAndDistrictAreStoredThenEachTabOpensItsPage() {
        // Opened as the splash opens it on a clean start: no district stored, no push to pass on.
        ZJSelectorCityActivity cities = Screens.open(ZJSelectorCityActivity.class, new Intent());
        RecyclerView rv = cities.findViewById(R.id.rv);
        // The rows arrive over the network; more than 3 items are needed so that position 3
        // exists.
        ShopTestSupport.waitUntil("the server's cities", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        Screens.clickRow(rv, 3); // after the location, recent and hot headers: the first city, 常州市
        Intent next = Screens.lastStarted();
        assertEquals(ZJSelectorDistrictActivity.class.getName(), next.getComponent().getClassName());

        // Opened with the started intent itself so the district picker receives the picked city.
        ZJSelectorDistrictActivity districts = Screens.open(ZJSelectorDistrictActivity.class, next);
        Screens.clickRow(districts.findViewById(R.id.recyclerView), 0);
        // The picked city 常州市 and its first district 天宁区 come with these ids from the server data.
        assertEquals("320400", SecureSharedPreferences.getString("cityid"));
        assertEquals("常州市", SecureSharedPreferences.getString("cityname"));
        assertEquals("320402", SecureSharedPreferences.getString("districtid"));
        assertEquals("天宁区", SecureSharedPreferences.getString("districtname"));
        // Picking the district also finishes the city picker opened first.
        assertTrue(cities.isFinishing());
        next = Screens.lastStarted();
        assertEquals(ZJMainActivity.class.getName(), next.getComponent().getClassName());

        ZJMainActivity main = Screens.open(ZJMainActivity.class, next);
        assertTrue(Screens.shownTab(main) instanceof ZJTabHomeFragment);
        checkTab(main, R.id.rb_material, ZJTabMaterialFragment.class);
        checkTab(main, R.id.rb_discover, ZJTabDiscoverFragment.class);
        checkTab(main, R.id.rb_plant, ZJTabPlantFragment.class);
        checkTab(main, R.id.rb_mine, ZJTabMineFragment.class);
        // Ends on home to check that returning to a tab already created shows it again.
        checkTab(main, R.id.rb_home, ZJTabHomeFragment.class);
    }

    /**
     * isShown is true only if the view and all its ancestors are visible, so a page that was added
     * but is hidden fails the check.
     */
    private static void checkTab(ZJMainActivity main, int tab, Class<? extends Fragment> page) {
        click(main.findViewById(tab));
        Fragment shown = Screens.shownTab(main);
        assertTrue("tab shows " + shown, page.isInstance(shown));
        assertNotNull(shown.getView());
        assertTrue(shown.getView().isShown());
    }
}
