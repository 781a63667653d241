/*
 * Robolectric tests cover the worker profile screen and the older worker detail screen. The
 * profile screen shows stars and labels, two paged case tabs under one pull-to-refresh, sharing,
 * and booking that depends on login and the worker's busy state. The older screen adds a
 * disclaimer checkbox before booking and links to a history screen with excellent and other case
 * pages. Unknown worker ids are used to reach the error toasts and the retry view.
 */
package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.welnonia.R;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.welnonia.mvp.ui.activity.ZJAllHistoryOrder2Activity;
import com.welnonia.mvp.ui.activity.ZJAllWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJWorkerDetailActivity;
import com.welnonia.mvp.ui.activity.ZJWorkerReserveActivity;
import com.welnonia.mvp.ui.fragment.ZJExcellentCaseFragment;
import com.welnonia.mvp.ui.fragment.ZJExcellentOrderFragment;
import com.welnonia.mvp.ui.fragment.ZJOtherCaseFragment;
import com.welnonia.mvp.ui.fragment.ZJOtherOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A worker's profile with stars and labels, the two case tabs, share and booking; the older detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkerProfileTest extends WorkersTest {

    @Test
    public void profileShowsStarsAndCasesRefreshesAndBooks() throws Exception {
        login();
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent().putExtra("worker_id", "101"));
        JsonObject worker = server("/api/worker/info", "user_id", "101");
        await("profile", () -> text(info, R.id.tv_worker_name).equals(worker.get("name").getAsString()));
        // The score of 3.5 is shown as text, while the star layout holds five star views.
        assertEquals("2年", text(info, R.id.tv_worker_workerage));
        assertEquals("3.5", text(info, R.id.tv_start_num));
        assertEquals(5, ((LinearLayout) info.findViewById(R.id.layout_worker_star)).getChildCount());
        // Labels are joined with a space here. The older detail screen joins them with a comma.
        assertEquals("布线规范 准时上门", text(info, R.id.tv_worker_speciality));
        assertEquals("预约他", text(info, R.id.tv_worker_order));

        RecyclerView excellent = page(info, ZJExcellentCaseFragment.class).findViewById(R.id.rv_lsit);
        RecyclerView other = page(info, ZJOtherCaseFragment.class).findViewById(R.id.rv_lsit);
        // Each tab's first page holds four cases. Scrolling the excellent list to its last item
        // loads its next page.
        await("first case pages", () -> cases(excellent) == 4 && cases(other) == 4);
        excellent.scrollToPosition(3);
        await("next excellent page", () -> cases(excellent) > 4);
        excellent.scrollToPosition(0);
        idle(100);
        // A pull while the excellent list is at its top resets it to the first page.
        pull(info.findViewById(R.id.refresh_layout));
        await("cases back at page 1", () -> cases(excellent) == 4);
        // 优秀案例 scrolled down, 其他案例 shown at its top: a pull there reloads the profile. Robolectric draws no
        // frames, so the page is switched without the smooth scroll that a tab tap starts.
        excellent.scrollToPosition(3);
        ((ViewPager) info.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        idle(100);
        ((TextView) info.findViewById(R.id.tv_worker_name)).setText("");
        pull(info.findViewById(R.id.refresh_layout));
        await("profile reloaded", () -> text(info, R.id.tv_worker_name).equals(worker.get("name").getAsString()));

        click(info, R.id.iv_title_action_right);
        // With a loaded profile, sharing does not give the refusal toast.
        assertFalse("不允许分享".equals(ShadowToast.getTextOfLatestToast()));
        click(info, R.id.tv_worker_order);
        assertEquals("101", next(info, ZJWorkerReserveActivity.class).getStringExtra("worker_id"));
    }

    @Test
    public void bookingNeedsLoginAndSendsBusyWorkersToTheList() throws Exception {
        // The busy worker's profile is opened without a login.
        WorkerInfoActivity busy = open(WorkerInfoActivity.class, new Intent().putExtra("worker_id", "106"));
        // A busy worker gets the book-another label and a visible state view.
        await("busy profile", () -> "预约其他工友".equals(text(busy, R.id.tv_worker_order)));
        assertTrue(shown(busy, R.id.tv_worker_states));
        click(busy, R.id.tv_worker_order);
        next(busy, ZJLoginActivity.class);
        login();
        click(busy, R.id.tv_worker_order);
        // After login, the busy worker's button sends the customer to the all-workers list instead
        // of the reserve screen.
        next(busy, ZJAllWorkerActivity.class);

        // An unknown worker id fails to load. Both booking and sharing then answer with error
        // toasts.
        WorkerInfoActivity unknown = open(WorkerInfoActivity.class, new Intent().putExtra("worker_id", "99999"));
        told(unknown, "请求失败");
        click(unknown, R.id.tv_worker_order);
        assertEquals("预约出错!", ShadowToast.getTextOfLatestToast());
        click(unknown, R.id.iv_title_action_right);
        assertEquals("不允许分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderDetailScreenChecksClauseAndListsCases() throws Exception {
        ZJWorkerDetailActivity detail = open(ZJWorkerDetailActivity.class, new Intent().putExtra("worker_id", "101"));
        await("detail", () -> text(detail, R.id.tv_worker_years).equals("2年"));
        assertEquals("布线规范,准时上门", text(detail, R.id.tv_specialty));
        assertEquals("3.5分", text(detail, R.id.tv_score));
        CheckBox clause = detail.findViewById(R.id.cb_clause);
        // The disclaimer checkbox starts checked for a free worker.
        assertTrue(clause.isChecked());
        // The first reserve tap, made before login, opens the login screen.
        click(detail, R.id.btn_reserve);
        next(detail, ZJLoginActivity.class);
        login();
        clause.setChecked(false);
        // Booking needs the checkbox. Unchecked, it only shows a toast.
        click(detail, R.id.btn_reserve);
        assertEquals("请勾选免责条款", told(detail));
        clause.setChecked(true);
        click(detail, R.id.btn_reserve);
        assertEquals("101", next(detail, ZJWorkerReserveActivity.class).getStringExtra("worker_id"));
        click(detail, R.id.tv_clause);
        // The disclaimer link opens the web screen titled 免责条款.
        assertEquals("免责条款", next(detail, WebViewActivity.class).getBundleExtra("bundle").getString("title"));

        click(detail, R.id.ll_order_all);
        ZJAllHistoryOrder2Activity history = (ZJAllHistoryOrder2Activity) follow(detail);
        RecyclerView excellent = page(history, ZJExcellentOrderFragment.class).findViewById(R.id.recyclerview);
        RecyclerView other = page(history, ZJOtherOrderFragment.class).findViewById(R.id.recyclerview);
        // The excellent list is counted by adapter data and the other list by rows.
        await("case pages", () -> cases(excellent) == 4 && rows(other) == 4);

        // The server knows no such worker: the other cases page shows its error view and retries.
        Bundle unknown = new Bundle();
        // The history screen takes the worker id under the param key.
        unknown.putString("param", "999");
        View otherPage = page((ZJAllHistoryOrder2Activity) open(ZJAllHistoryOrder2Activity.class, new Intent().putExtra("bundle", unknown)), ZJOtherOrderFragment.class);
        await("error view", () -> shown(otherPage, R.id.btn_refresh));
        click(otherPage, R.id.btn_refresh);
        // The retry brings back the error view, so the failure repeats for this id.
        await("error view again", () -> shown(otherPage, R.id.btn_refresh));

        ZJWorkerDetailActivity busy = open(ZJWorkerDetailActivity.class, new Intent().putExtra("worker_id", "106"));
        // For a busy worker, reserving is blocked: the warning is shown, the button is unclickable
        // and the checkbox starts unchecked.
        await("busy detail", () -> shown(busy, R.id.tv_busy_warn));
        assertFalse(busy.findViewById(R.id.btn_reserve).isClickable());
        assertFalse(((CheckBox) busy.findViewById(R.id.cb_clause)).isChecked());
    }

    /**
     * Counts the quick adapter's data, including items that are not laid out.
     */
    private static int cases(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
