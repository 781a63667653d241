/*
 * Robolectric tests of the plant tab, built on the WorkersTest helpers. The first test checks the
 * signed-in user's own sites, whose rows carry photos that open a previewer, and pages the nearby
 * sites until no more load. The second test checks that the own-sites list stays empty while
 * signed out, fills after login and a refreshPlant post, and empties on clearPlant.
 */
package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJPreviewImgActivity;
import com.welnonia.mvp.ui.fragment.ZJMinePlantFragment;
import com.welnonia.mvp.ui.fragment.ZJNearbyPlantFragment;
import com.welnonia.mvp.ui.fragment.ZJTabPlantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import layout.SmartRefreshLayout;

/** My sites (after login) and nearby sites, paged, with photos. */
@RunWith(RobolectricTestRunner.class)
public class PlantTest extends WorkersTest {

    @Test
    public void mySitesAndNearbySitesPageWithPhotos() {
        login();
        ZJMainActivity main = open(ZJMainActivity.class, new Intent());
        click(main, R.id.rb_plant);
        View sites = page(main, ZJTabPlantFragment.class);
        RecyclerView mine = sites.findViewById(R.id.xrecyclerview);
        // The user's sites come from the server, so the wait accepts any count of at least seven
        // rows.
        await("my sites", () -> rows(mine) >= 7);
        View first = mine.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(first, R.id.tv_name).startsWith("工友："));
        assertTrue(text(first, R.id.tv_time).startsWith("进度时间："));
        ViewGroup photos = first.findViewById(R.id.npl_photos);
        assertEquals(3, photos.getChildCount());
        click(photos.getChildAt(1));
        // Clicking the second of the three photos opens the previewer at index 1 with all three
        // image addresses.
        Intent preview = next(main, ZJPreviewImgActivity.class);
        assertEquals(1, preview.getIntExtra("INDEX", -1));
        assertEquals(3, preview.getStringArrayListExtra("IMG_DATA").size());

        ((ViewPager) sites.findViewById(R.id.vp_layout)).setCurrentItem(1);
        // The nearby fragment is the pager's second item and is looked up only after the switch.
        View nearbyPage = page(main, ZJNearbyPlantFragment.class);
        RecyclerView nearby = nearbyPage.findViewById(R.id.recyclerview);
        await("nearby page 1", () -> rows(nearby) == 10);
        assertTrue(shown(nearbyPage, R.id.refresh_layout));
        SmartRefreshLayout more = nearbyPage.findViewById(R.id.refresh_layout);
        // A one-element array lets the wait's lambda read the count taken at the start of each
        // round.
        int[] before = {0};
        do {
            before[0] = rows(nearby);
            idle(1000);
            more.autoLoadmore();
            // Each round waits until the rows grow or told(main) gives the no-more text; the loop
            // stops at the first round that adds nothing.
            await("next page or the end", () -> rows(nearby) > before[0] || "没有更多了".equals(told(main)));
        } while (rows(nearby) > before[0]);
        // The nearby list must have grown from its first 10 rows to at least 19.
        assertTrue(rows(nearby) >= 19);
    }

    @Test
    public void mySitesFollowLoginAndLogout() {
        ZJMainActivity main = open(ZJMainActivity.class, new Intent());
        click(main, R.id.rb_plant);
        // While signed out, opening the plant tab starts the login screen, and the user's site
        // list stays empty after a half-second idle.
        next(main, ZJLoginActivity.class);
        RecyclerView mine = page(main, ZJMinePlantFragment.class).findViewById(R.id.xrecyclerview);
        idle(500);
        assertEquals(0, rows(mine));

        login();
        // After login, the refreshPlant post makes the list load; the clearPlant post empties it
        // at once, with no wait.
        post(16, "refreshPlant");
        await("my sites after login", () -> rows(mine) >= 7);
        post(16, "clearPlant");
        assertEquals(0, rows(mine));
    }
}
