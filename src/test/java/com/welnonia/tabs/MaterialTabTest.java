/*
 * Robolectric tests of the material tab in the main screen. One test covers the category page,
 * where a list of categories on the left drives a grid of kinds on the right, and the kinds open
 * goods lists. The other covers the article page, whose rows open promo pages. Each test starts
 * the main activity through TabsTest, switches tab, and finds nested fragments through child
 * fragment managers. Because server data arrives asynchronously, each test polls with waitUntil
 * before asserting.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsListActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.fragment.ZJTabMaterialFragment;
import com.welnonia.mvp.ui.fragment.ZJTabQualityLifeFragment;
import com.welnonia.mvp.ui.fragment.ZJTabTypeAllGoodsFragment;
import com.welnonia.mvp.ui.fragment.ZJTabTypeQueryFragment;
import com.welnonia.mvp.ui.recyleradapter.ZJTabQualityLifeAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabTypeAllGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/** The material tab. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTabTest extends TabsTest {

    @Test
    public void categoriesOpenGoodsListsAndSearch() {
        // startMain first stores Changzhou, Tianning as the picked district, so the categories
        // below are those for that district.
        ZJMainActivity a = startMain();
        tab(a, R.id.rb_material);
        // The category page sits two managers deep: the tab fragment is in the activity's manager
        // and the query fragment is in the tab fragment's child manager.
        ZJTabMaterialFragment material = fragment(a.getSupportFragmentManager(), ZJTabMaterialFragment.class);
        ZJTabTypeQueryFragment query = fragment(material.getChildFragmentManager(), ZJTabTypeQueryFragment.class);
        RecyclerView left = query.getView().findViewById(R.id.recyclerview);
        // Both halves load asynchronously, so the wait needs five categories on the left and the
        // right grid showing the first category's kinds, whose first title is 瓷砖.
        waitUntil("categories", () -> count(left) == 5 && subTitle(query).equals("瓷砖"));
        TextView first = row(left, 0).findViewById(R.id.tv_type_name);
        assertEquals("瓷砖地板", first.getText().toString());
        // The first category starts out selected, which shows as its name drawn in the main color.
        assertEquals(a.getResources().getColor(R.color.main_color), first.getCurrentTextColor());

        // Clicking the second category replaces the grid, whose first title becomes 马桶 once it has
        // loaded.
        row(left, 1).performClick();
        waitUntil("the second category's kinds", () -> subTitle(query).equals("马桶"));
        RecyclerView grid = sub(query).getView().findViewById(R.id.recyclerview);
        // The grid is looked up only after the wait, when the right fragment's view is sure to
        // hold the second category's kinds.
        Intent list = open(a, row(grid, 0));
        assertOpens(ZJGoodsListActivity.class, list);
        // The goods list receives the kind's id under cid inside the bundle extra, here 201 for
        // the first kind of the second category.
        assertEquals("201", bundle(list).getString("cid"));

        assertOpens(ZJGoodsSearchActivity.class, open(a, a.findViewById(R.id.img_search)));
        ((ViewPager) a.findViewById(R.id.vp_layout)).setCurrentItem(1);
        // The search icon belongs to the category page and is hidden once the pager moves to the
        // article page.
        assertEquals(View.GONE, a.findViewById(R.id.img_search).getVisibility());

        pickDistrict("320500", "苏州市", "320508", "姑苏区");
        // A one-element array lets the anonymous observer set a flag that the lambda below reads;
        // the |= keeps it true once any change has left the list empty.
        boolean[] cleared = {false};
        left.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                cleared[0] |= count(left) == 0;
            }
        });
        // The district has just moved to Suzhou, and posting this string on the default EventBus
        // makes the page drop its categories and load them again. The wait therefore needs both
        // the emptied list and the refilled one.
        EventBus.getDefault().post("killSelectorCityA");
        waitUntil("categories again", () -> cleared[0] && count(left) == 5 && subTitle(query).equals("瓷砖"));
    }

    @Test
    public void qualityLifePagesAndOpensPromoPages() {
        ZJMainActivity a = startMain();
        tab(a, R.id.rb_material);
        ZJTabMaterialFragment material = fragment(a.getSupportFragmentManager(), ZJTabMaterialFragment.class);
        ((ViewPager) a.findViewById(R.id.vp_layout)).setCurrentItem(1);
        // The article fragment is the pager's second item and is looked up only after the switch.
        ZJTabQualityLifeFragment life = fragment(material.getChildFragmentManager(), ZJTabQualityLifeFragment.class);
        RecyclerView rv = life.getView().findViewById(R.id.recyclerview);
        waitUntil("articles", () -> count(rv) == 10);

        // The first article is read from the adapter before the click, so the promo intent's
        // bundle can be compared with it field by field.
        ZJTabQualityLifeBean.ResultBean article = ((ZJTabQualityLifeAdapter) rv.getAdapter()).getData().get(0);
        Intent promo = open(a, row(rv, 0));
        assertOpens(ZJHasLinkWebActivity.class, promo);
        assertTrue(article.getGoods_id() > 0);
        assertEquals(article.getGoods_id(), bundle(promo).getInt("id"));
        assertEquals(article.getLink_id(), bundle(promo).getString("link_id"));
        assertEquals(article.getUrl(), bundle(promo).getString("url"));
        assertFalse(article.getUrl().isEmpty());

        // Pages to the last article and back, which leaves the first page of ten loaded.
        pageToEnd(a, life.getView().findViewById(R.id.refresh_layout), rv);

        // Every article links to goods, and its promo page's goods button opens them even in Quanzhou.
        for (ZJTabQualityLifeBean.ResultBean each : ((ZJTabQualityLifeAdapter) rv.getAdapter()).getData()) {
            assertTrue(each.getTitle(), each.getGoods_id() > 0);
        }
        // After the district moves to Quanzhou, the promo page is started again from the same
        // intent, and its goods button must still lead to goods whose name loads.
        pickDistrict("350500", "泉州市", "350502", "鲤城区");
        ZJHasLinkWebActivity page = start(ZJHasLinkWebActivity.class, promo);
        ZJGoodsInfoActivity goods = start(ZJGoodsInfoActivity.class, open(page, page.findViewById(R.id.tv_goods_detail)));
        waitUntil("the article's goods", () -> !((TextView) goods.findViewById(R.id.tv_name)).getText().toString().isEmpty());
    }

    private static ZJTabTypeAllGoodsFragment sub(ZJTabTypeQueryFragment query) {
        // Returns null while the query fragment has not yet put a kinds fragment into
        // fl_container.
        return (ZJTabTypeAllGoodsFragment) query.getChildFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static String subTitle(ZJTabTypeQueryFragment query) {
        ZJTabTypeAllGoodsFragment f = sub(query);
        // Returns an empty string instead of throwing while the kinds fragment, its view or its
        // data is absent, because waitUntil calls this repeatedly before loading ends.
        if (f == null || f.getView() == null) return "";
        RecyclerView grid = f.getView().findViewById(R.id.recyclerview);
        ZJTabTypeAllGoodsAdapter adapter = (ZJTabTypeAllGoodsAdapter) grid.getAdapter();
        return adapter.getData().isEmpty() ? "" : adapter.getData().get(0).getTitle();
    }
}
