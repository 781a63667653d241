/*
 * These tests cover the goods search screen. Its fl_container shows a history fragment while the
 * box is empty and a result fragment after a search. Past keywords are kept in the
 * "goodsSearchHistory" preference as a JSON array, newest first. search fires the keyboard's
 * search action and idles the looper so the fragment swap completes. The results reuse
 * GoodsListTest's helpers for sorting, the filter drawer and row taps.
 */
package com.welnonia.goods;

import static com.welnonia.goods.GoodsListTest.ascending;
import static com.welnonia.goods.GoodsListTest.names;
import static com.welnonia.goods.GoodsListTest.pickOption;
import static com.welnonia.goods.GoodsListTest.row;
import static com.welnonia.goods.GoodsListTest.settle;
import static com.welnonia.goods.GoodsListTest.waitForRows;
import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
import com.welnonia.mvp.ui.fragment.ZJGoodsHistoryFragment;
import com.welnonia.mvp.ui.fragment.ZJGoodsResultFragment;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest extends ShopTest {

    private static void search(ZJGoodsSearchActivity a, String text) {
        EditText box = a.findViewById(R.id.et_search);
        box.setText(text);
        // The search starts from the editor action, not from typing; the looper idle lets the
        // fragment change finish.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object shown(ZJGoodsSearchActivity a) {
        // The current fragment is the history one or the result one, depending on the box and the
        // last search.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void searchKeepsHistoryAndResultsAreSortedFilteredAndOpen() {
        SecureSharedPreferences.putString("districtid", "320402");
        ZJGoodsSearchActivity a = Robolectric.buildActivity(ZJGoodsSearchActivity.class, new Intent()).setup().get();
        assertTrue(shown(a) instanceof ZJGoodsHistoryFragment);
        // A whitespace-only keyword is refused with a message, before any search runs.
        search(a, "   ");
        assertEquals("搜索内容有误", told(a));

        search(a, "马桶");
        assertTrue(shown(a) instanceof ZJGoodsResultFragment);
        // The history is saved as soon as the search runs.
        assertEquals("[\"马桶\"]", SecureSharedPreferences.getString("goodsSearchHistory"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitForRows(list, 10);

        click(a.findViewById(R.id.tab_cnter_tv));
        waitUntil("price ascending", () -> ascending(list));
        click(a.findViewById(R.id.tab_cnter_tv));
        // The descending order is recognized by its first name ending in L系列.
        waitUntil("price descending", () -> names(list, R.id.tv_goods_name).get(0).endsWith("L系列"));

        click(a.findViewById(R.id.ll_right));
        settle(a);
        RecyclerView menu = a.findViewById(R.id.mrecyclerView);
        waitUntil("filter menu", () -> menu.getAdapter().getItemCount() > 1);
        // The brand filter 恒通 leaves six rows, all 恒通节水马桶 goods.
        pickOption(menu, "恒通");
        click(a.findViewById(R.id.tv_menu_confirm));
        settle(a);
        waitForRows(list, 6);
        for (String name : names(list, R.id.tv_goods_name)) {
            assertTrue(name, name.startsWith("恒通节水马桶"));
        }
        click(row(list, 0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ZJGoodsInfoActivity.class.getName(), info.getComponent().getClassName());

        // clearing the box shows the history; a past search is reused or deleted
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof ZJGoodsHistoryFragment);
        // The history fragment reuses the recyclerview id, so the same lookup now finds the
        // history list. Tapping an entry fills the box and runs that search again.
        RecyclerView history = a.findViewById(R.id.recyclerview);
        click(row(history, 0));
        assertEquals("马桶", ((EditText) a.findViewById(R.id.et_search)).getText().toString());
        assertTrue(shown(a) instanceof ZJGoodsResultFragment);
        waitForRows(a.findViewById(R.id.recyclerview), 10);
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the only entry empties both the stored array and the list.
        click(row(a.findViewById(R.id.recyclerview), 0).findViewById(R.id.img_delete));
        assertEquals("[]", SecureSharedPreferences.getString("goodsSearchHistory"));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // a new keyword starts with no filter: confirming its empty drawer sets none and finds its goods
        search(a, "LED");
        click(a.findViewById(R.id.ll_right));
        settle(a);
        click(a.findViewById(R.id.tv_menu_confirm));
        settle(a);
        // After confirming an empty drawer, the filter tab's text colour is checked against
        // #696969.
        assertEquals(Color.parseColor("#696969"), ((TextView) a.findViewById(R.id.tab_right_tv)).getCurrentTextColor());
        RecyclerView led = a.findViewById(R.id.recyclerview);
        waitForRows(led, 10);
        for (String name : names(led, R.id.tv_goods_name)) {
            assertTrue(name, name.contains("LED"));
        }
    }

    @Test
    public void historyKeepsTheNineNewestOnceEachAndAnUnknownWordFindsNothing() {
        // Nine entries are stored before the screen opens, newest first, and all nine show as
        // rows.
        SecureSharedPreferences.putString("goodsSearchHistory", "[\"i\",\"h\",\"g\",\"f\",\"e\",\"d\",\"c\",\"b\",\"a\"]");
        ZJGoodsSearchActivity a = Robolectric.buildActivity(ZJGoodsSearchActivity.class, new Intent().putExtra("cid", "2")).setup().get();
        assertEquals(9, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Searching a word already present moves it to the front, with no second copy, so the
        // length stays 9.
        search(a, "c");
        assertEquals("[\"c\",\"i\",\"h\",\"g\",\"f\",\"e\",\"d\",\"b\",\"a\"]", SecureSharedPreferences.getString("goodsSearchHistory"));
        // A new word goes in front, and the oldest entry, "a", is dropped to keep nine.
        search(a, "木地板");
        assertEquals("[\"木地板\",\"c\",\"i\",\"h\",\"g\",\"f\",\"e\",\"d\",\"b\"]", SecureSharedPreferences.getString("goodsSearchHistory"));
        // With the "cid" extra of "2", the search for 木地板 finds nothing and shows the empty view.
        waitUntil("nothing found in the category", () -> a.findViewById(R.id.tv_empty) != null && a.findViewById(R.id.tv_empty).isShown());
    }
}
