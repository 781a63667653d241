/*
 * Checks the home tab in two tests. The first waits for topics, workers, goods and three banner
 * pages to load, checks the location label, and taps each entry point. For each tap it checks the
 * activity started and the extras taken from the adapters' data. The second test pages the topics
 * to the end, then stores a new district and posts code 21. It waits for the first worker and the
 * first goods price to change, and checks the label after a pause and resume. bannerPage() finds
 * the banner page actually in view before tapping it.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.welnonia.mvp.ui.activity.JsBridgeWebActivity;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.activity.ZJHotTopicActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.activity.ZJSearchActivity;
import com.welnonia.mvp.ui.activity.ZJSelectorCityActivity;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeGoodsAdapter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabHomeWorkerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.List;

import banner.Banner;
import layout.SmartRefreshLayout;
import qrcode.ZJCaptureActivity;

/** The home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends TabsTest {

    @Test
    public void homeShowsThePickedPlaceAndOpensEachSection() {
        ZJMainActivity a = startMain();
        RecyclerView topics = a.findViewById(R.id.recyclerView);
        RecyclerView workers = a.findViewById(R.id.rv_worker);
        RecyclerView goods = a.findViewById(R.id.rv_goods);
        Banner banner = a.findViewById(R.id.img_banner);
        // Rows alone are not enough: the first worker and goods items must carry ids, and the
        // banner must hold three pages.
        waitUntil("home data", () -> count(topics) == 10 && workerList(workers).get(0).getUser_id() != null
                && goodsList(goods).get(0).getShop_sn() != null && pager(banner).getAdapter().getCount() == 3);
        // The label joins city and district names with no separator: 常州市 + 天宁区.
        assertEquals("常州市天宁区", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());

        Intent pick = open(a, a.findViewById(R.id.tv_location));
        assertOpens(ZJSelectorCityActivity.class, pick);
        // The city picker is told it was opened from "main".
        assertEquals("main", pick.getStringExtra("from"));
        assertOpens(ZJSearchActivity.class, open(a, a.findViewById(R.id.tv_search)));
        assertOpens(ZJCaptureActivity.class, open(a, a.findViewById(R.id.iv_qrcode)));
        assertOpens(ZJAllWorkerActivity.class, open(a, a.findViewById(R.id.tv_more)));

        // Worker row 1 is tapped and compared with the adapter item at the same position.
        Intent worker = open(a, row(workers, 1));
        assertOpens(WorkerInfoActivity.class, worker);
        assertEquals(workerList(workers).get(1).getUser_id(), worker.getStringExtra("worker_id"));
        Intent item = open(a, row(goods, 0));
        assertOpens(ZJGoodsInfoActivity.class, item);
        assertEquals(goodsList(goods).get(0).getShop_sn(), item.getStringExtra("shop_sn"));
        assertEquals(goodsList(goods).get(0).getLink_id(), item.getStringExtra("link_id"));

        View topic = row(topics, 0);
        Intent article = open(a, topic);
        assertOpens(ZJPureTextWebActivity.class, article);
        assertTrue(bundle(article).getString("url").endsWith("/h5/news/hot/1.html"));
        assertOpens(ZJHotTopicActivity.class, open(a, topic.findViewById(R.id.tv_more)));
        // Only the first topic row shows the layout that holds the more link.
        assertEquals(View.GONE, row(topics, 1).findViewById(R.id.rl_layout).getVisibility());

        // The three banner pages open three different web screens: page 0 with "whiteUrl", page 1
        // with an id and is_share 1, page 2 with a plain url.
        Intent white = open(a, bannerPage(banner, 0));
        assertOpens(JsBridgeWebActivity.class, white);
        assertTrue(bundle(white).getString("whiteUrl").endsWith("/h5/white/banner1.html"));
        Intent promo = open(a, bannerPage(banner, 1));
        assertOpens(ZJHasLinkWebActivity.class, promo);
        assertTrue(bundle(promo).getInt("id") > 0);
        assertEquals(1, bundle(promo).getInt("is_share"));
        Intent plain = open(a, bannerPage(banner, 2));
        assertOpens(ZJPureTextWebActivity.class, plain);
        assertTrue(bundle(plain).getString("url").endsWith("/h5/banner/3.html"));
    }

    @Test
    public void topicsPageToTheEndRefreshStartsOverAndANewDistrictReloadsWorkersAndGoods() {
        ZJMainActivity a = startMain();
        RecyclerView topics = a.findViewById(R.id.recyclerView);
        RecyclerView workers = a.findViewById(R.id.rv_worker);
        RecyclerView goods = a.findViewById(R.id.rv_goods);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        waitUntil("first page", () -> count(topics) == 10 && goodsList(goods).get(0).getShop_sn() != null);

        pageToEnd(a, refresh, topics);

        // Both values are captured before the district changes so the wait can tell when Suzhou's
        // data has replaced them.
        String worker = workerList(workers).get(0).getUser_id();
        String price = goodsList(goods).get(0).getDiscount_price();
        pickDistrict("320500", "苏州市", "320508", "姑苏区");
        MessageEvent changed = new MessageEvent();
        changed.code = 21;
        EventBus.getDefault().post(changed);
        waitUntil("Suzhou's workers and prices", () -> !worker.equals(workerList(workers).get(0).getUser_id())
                && !price.equals(goodsList(goods).get(0).getDiscount_price()));
        // The label is checked only after a pause and resume, as when the user returns to the
        // screen.
        main().pause().resume();
        assertEquals("苏州市姑苏区", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());
    }

    private static List<ZJTabHomeWorkeBean.ResultBean> workerList(RecyclerView rv) {
        return ((ZJTabHomeWorkerAdapter) rv.getAdapter()).getData();
    }

    private static List<ZJTabHomeGoodsBean.ResultBean> goodsList(RecyclerView rv) {
        return ((ZJTabHomeGoodsAdapter) rv.getAdapter()).getData();
    }

    /** The banner's pager: the view the user swipes. */
    private static ViewPager pager(Banner banner) {
        // The banner's first child is cast to ViewPager; any other first child makes the cast
        // fail.
        return (ViewPager) banner.getChildAt(0);
    }

    /**
     * ViewPager keeps neighbouring pages as children too, so child order does not show the current
     * page. The page whose left edge equals the pager's scroll offset is the one in view. With 480
     * px pages and no padding or margin, showing page 2 scrolls to 960, and the child laid out at
     * left 960 is returned.
     */
    private static View bannerPage(Banner banner, int position) {
        ViewPager vp = pager(banner);
        vp.setCurrentItem(position, false);
        settle();
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) return vp.getChildAt(i);
        }
        // No child at the scroll offset means the page was not laid out, and the test fails naming
        // the position.
        throw new AssertionError("no banner page " + position);
    }
}
