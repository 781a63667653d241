/*
 * Checks the discover tab's two lists: recommended goods and boutique articles. After both have
 * loaded, the first row of each is tapped, and the started intent's extras are compared with that
 * row's bean from the adapter. The articles are then paged to the end through the tab's refresh
 * layout. Finally a new district is stored and a code 21 MessageEvent is posted, and the test
 * waits for the first goods price to change.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.fragment.ZJTabDiscoverFragment;
import com.welnonia.mvp.ui.recyleradapter.ZJTabDiscoverAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabDiscoverCommendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/** The discover tab. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest extends TabsTest {

    @Test
    public void recommendedGoodsAndBoutiqueArticlesOpenPageAndFollowTheDistrict() {
        ZJMainActivity a = startMain();
        tab(a, R.id.rb_discover);
        RecyclerView goods = a.findViewById(R.id.rv_recommend_goods);
        RecyclerView articles = a.findViewById(R.id.rv_boutique);
        // Both lists load asynchronously, so the test waits for both counts together.
        waitUntil("goods and articles", () -> count(goods) == 6 && count(articles) == 10);

        // The bean is read before the tap so the extras are compared with the row that was tapped.
        ZJTabDiscoverBean.ResultBean g = goodsOf(goods);
        Intent info = open(a, row(goods, 0));
        assertOpens(ZJGoodsInfoActivity.class, info);
        assertEquals(g.getShop_sn(), info.getStringExtra("shop_sn"));
        assertEquals(g.getLink_id(), info.getStringExtra("link_id"));

        ZJTabDiscoverBoutiqueBean.ResultBean b = ((ZJTabDiscoverAdapter) articles.getAdapter()).getInfos().get(0);
        Intent promo = open(a, row(articles, 0));
        assertOpens(ZJHasLinkWebActivity.class, promo);
        assertEquals(b.getGoods_id(), bundle(promo).getInt("id"));
        assertEquals(b.getUrl(), bundle(promo).getString("url"));
        assertEquals(b.getIs_share(), bundle(promo).getInt("is_share"));

        // The refresh layout is looked up inside the discover fragment's view, because an
        // activity-wide lookup by this id could find another tab's layout.
        View discover = fragment(a.getSupportFragmentManager(), ZJTabDiscoverFragment.class).getView();
        pageToEnd(a, discover.findViewById(R.id.refresh_layout), articles);

        // The price is captured before the district changes; the wait below ends once the first
        // goods shows a different price.
        String price = goodsOf(goods).getPrice();
        pickDistrict("320500", "苏州市", "320508", "姑苏区");
        MessageEvent changed = new MessageEvent();
        // Code 21 is posted after the new district is stored, as in the home tab test.
        changed.code = 21;
        EventBus.getDefault().post(changed);
        waitUntil("Suzhou prices", () -> !price.equals(goodsOf(goods).getPrice()));
    }

    /**
     * Reads the first bean, so it throws on an empty list; it is called only after the lists have
     * loaded.
     */
    private static ZJTabDiscoverBean.ResultBean goodsOf(RecyclerView rv) {
        return ((ZJTabDiscoverCommendAdapter) rv.getAdapter()).getInfos().get(0);
    }
}
