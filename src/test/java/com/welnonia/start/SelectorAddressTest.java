/*
 * Drives the address city picker three times in one test, checking the city handed back from a
 * hot-city chip, from the indexed list and from a search result. open() opens the picker with a
 * current city and a located city. row() and chips() read what its headers show, and handedBack()
 * reads the result. The city picked in the first run is saved in shared preferences, which is why
 * the second run expects it as the first recent chip.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrifen.SelectorAddressActivity;
import com.welnonia.R;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The address city picker hands back a name picked from its headers, its list or its search, and remembers it. */
@RunWith(RobolectricTestRunner.class)
public class SelectorAddressTest extends ShopTest {

    /**
     * The located-city property is set only while the activity is created and is cleared in
     * finally, so a failing open does not leave it behind for later tests; idling lets posted work
     * build the rows.
     */
    private static SelectorAddressActivity open() {
        System.setProperty("welnonia.location.city", "常州市");
        try {
            SelectorAddressActivity a = Screens.open(SelectorAddressActivity.class, new Intent().putExtra("currentcity", "常州"));
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } finally {
            System.clearProperty("welnonia.location.city");
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list
     * scrolls there and idles first.
     */
    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.my_recyclerview);
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only the grid's attached children are read, in layout order, so index 0 is the first chip
     * shown.
     */
    private static List<TextView> chips(Activity a, int header) {
        RecyclerView grid = row(a, header).findViewById(R.id.rvCity);
        List<TextView> chips = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            chips.add(grid.getChildAt(i).findViewById(R.id.tvName));
        }
        return chips;
    }

    /**
     * Finishing with RESULT_OK is asserted before the extra is read, so a picker that stays open
     * fails here instead of returning null.
     */
    private static String handedBack(Activity a) {
        ShadowActivity shadow = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("address");
    }

    @Test
    public void headersListAndSearchHandBackTheCityAndRecentIsKept() {
        SelectorAddressActivity a = open();
        // Row 0 prefixes the "currentcity" extra with "当前：".
        assertEquals("当前：常州", ((TextView) row(a, 0).findViewById(R.id.activity_selector_address_currentcity_2)).getText().toString());
        assertEquals("常州市", chips(a, 1).get(0).getText().toString());
        List<TextView> hot = chips(a, 3);
        assertEquals("上海", hot.get(0).getText().toString());
        // The tap goes to the chip's parent item view, not to the text; hot chip 1 is 北京.
        click((View) hot.get(1).getParent());
        assertEquals("北京", handedBack(a));
        assertEquals("北京", RuntimeEnvironment.getApplication().getSharedPreferences("wealth_share", Context.MODE_PRIVATE)
                .getString("recentcity", ""));

        a = open();
        // Header 2 now lists the city stored under "recentcity" by the first run.
        assertEquals("北京", chips(a, 2).get(0).getText().toString());
        click(row(a, 4)); // the first city of the indexed list
        assertEquals("北京", handedBack(a));

        a = open();
        EditText box = a.findViewById(R.id.searchview);
        // The box is tapped before typing, and the looper is idled after, so the search list is
        // filled before it is read.
        click(box);
        box.setText("厦");
        shadowOf(Looper.getMainLooper()).idle();
        // The results list is the first child of the search fragment's root view.
        ListView results = (ListView) ((ViewGroup) a.getFragmentManager().findFragmentById(R.id.search_fragment).getView()).getChildAt(0);
        assertEquals(1, results.getAdapter().getCount());
        // A single match does not pick it by itself; the picker stays open until the row is
        // tapped.
        assertFalse(a.isFinishing());
        results.performItemClick(null, 0, 0);
        assertEquals("厦门", handedBack(a));
    }
}
