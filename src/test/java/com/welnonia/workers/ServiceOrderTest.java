/*
 * Robolectric tests drive one service order through the order screen's construction tab and
 * payment tab, up to cancelling or rating it. Each test logs in and creates an order in a given
 * state with helpers inherited from WorkersTest. It then opens the matching tab and waits on its
 * views until they reflect the server's state. A payment goes through the pay screen's extras, a
 * simulated trade and a posted pay-success message, after which the open tab is expected to update
 * itself. Expected amounts are recomputed from the order's detail JSON instead of being fixed
 * numbers.
 */
package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.mvp.ui.activity.ZJCancleOrderActivity;
import com.welnonia.mvp.ui.activity.ZJCommentWorkerActivity;
import com.welnonia.mvp.ui.activity.ZJPlantPaymentDetailActivity;
import com.welnonia.mvp.ui.fragment.ZJConstructionDetail2Fragment;
import com.welnonia.mvp.ui.fragment.ZJPlantPaymentDetail2Fragment;
import com.welnonia.mvp.ui.widget.ConfirmCommonPopUp;
import com.welnonia.mvp.ui.widget.ZJStarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A service order's construction timeline, rating the worker, the payment breakdown. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest extends WorkersTest {
    @Test
    public void paysTheQuoteAndFollowsTheWorkOnTheTimeline() {
        login();
        // The tests use quotedOrder(0) for an order paid in one go, due fee plus materialsfee.
        // They use quotedOrder(1) for an order paid as a 30% first part and then a 70% balance.
        int id = quotedOrder(0);
        View detail = orderTab(id, ZJConstructionDetail2Fragment.class);
        // The wait matches the order number against this id, so it ends only once this order's
        // detail is bound to the views.
        await("quote", () -> text(detail, R.id.tv_ordersn).equals("" + id));
        // An unpaid order shows the go-pay label, a zero amount and a visible cancel button.
        assertEquals("去付款", text(detail, R.id.brn_pay));
        assertEquals("¥0.00", text(detail, R.id.mv_money));
        assertTrue(shown(detail, R.id.btn_cancel_order));

        click(detail, R.id.brn_pay);
        // The pay screen's Bundle must carry fee plus materialsfee as its total, both read from
        // the server's detail for this order.
        Bundle pay = payScreen(screen);
        JsonObject order = server("GET /api/order/detail", "id", "" + id);
        assertEquals(sum(order, "fee", "materialsfee"), pay.getString("totalPrice"));

        // The trade is paid with the pay screen's own param extra. The test then relies on the
        // posted paySuccess message to make the detail tab reload.
        payTrade(pay.getString("param"));
        post(363, "paySuccess");
        // Once paid, the button reads 施工中 and is disabled, cancelling is hidden, and the timeline
        // holds a single entry.
        await("paid", () -> "施工中".equals(text(detail, R.id.brn_pay)));
        assertFalse(detail.findViewById(R.id.brn_pay).isEnabled());
        assertFalse(shown(detail, R.id.btn_cancel_order));
        assertEquals(1, rows(detail.findViewById(R.id.recyclerview)));

        // One worker step on the server is expected to grow the timeline from one entry to three,
        // but only after a pull-to-refresh.
        server("/stub/worker/step", "id", "" + id);
        pull(detail.findViewById(R.id.refresh_layout));
        RecyclerView timeline = detail.findViewById(R.id.recyclerview);
        await("photos", () -> rows(timeline) == 3);
        // Position 0 is the newest entry. The timeline is expected newest first, with the photo
        // upload above shipping and start of work.
        View newest = timeline.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上传图片", text(newest, R.id.tv_order_desp));
        // The worker line is the 工友： prefix followed by the worker's name from the order detail.
        assertEquals("工友：" + order.getAsJsonObject("worker").get("name").getAsString(), text(newest, R.id.tv_name));
        assertEquals("材料已发货", text(timeline.findViewHolderForAdapterPosition(1).itemView, R.id.tv1_status));
        assertEquals("开始施工", text(timeline.findViewHolderForAdapterPosition(2).itemView, R.id.tv1_status));
    }

    @Test
    public void balanceIsPaidFromTheTimelineWhileCancelIsLocked() {
        login();
        int id = quotedOrder(1);
        // After payDue the first part is paid, so the pay button asks for the balance. The cancel
        // button is relabelled 施工中 and disabled.
        payDue(id);
        View detail = orderTab(id, ZJConstructionDetail2Fragment.class);
        await("balance due", () -> "支付余款".equals(text(detail, R.id.brn_pay)));
        assertEquals("施工中", text(detail, R.id.btn_cancel_order));
        assertFalse(detail.findViewById(R.id.btn_cancel_order).isEnabled());
        click(detail, R.id.brn_pay);
        // The balance total is feepay70 plus materialsfee70, not the full fee.
        assertEquals(sum(server("GET /api/order/detail", "id", "" + id), "feepay70", "materialsfee70"), payScreen(screen).getString("totalPrice"));
    }

    @Test
    public void cancelOpensReasonsAndACancelledOrderSaysWhy() {
        login();
        int id = reservedOrder();
        View detail = orderTab(id, ZJConstructionDetail2Fragment.class);
        // A reserved but unquoted order shows a disabled button with the reserved-worker label.
        await("reserved", () -> "已预约工友".equals(text(detail, R.id.brn_pay)));
        assertFalse(detail.findViewById(R.id.brn_pay).isEnabled());
        click(detail, R.id.btn_cancel_order);
        // Cancelling opens ZJCancleOrderActivity with a bundle naming the order and the screen it
        // came from.
        Bundle cancel = next(screen, ZJCancleOrderActivity.class).getBundleExtra("bundle");
        assertEquals(id, cancel.getInt("orderId"));
        assertEquals("ConstructionDetail", cancel.getString("isFrom"));

        // The cancel is made directly on the server with cancel_id 2. The refresh message posted
        // next is what the detail tab is expected to react to.
        server("/api/howner/order/cancel", "id", "" + id, "custid", "1", "cancel_id", "2");
        post(782425, "isNotifyConstructionDetailRefresh");
        await("cancelled", () -> "订单已取消".equals(text(detail, R.id.brn_pay)));
        // The reason lines show that the customer cancelled, with the text expected for cancel_id
        // 2.
        assertEquals("您已取消订单", text(detail, R.id.tv_reason_comment));
        assertEquals("已找到其他工友", text(detail, R.id.tv_reason_comment_detail));

        // ACTION_CALL needs the CALL_PHONE permission, so the application is granted it before the
        // call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_call);
        // The call button first shows a ConfirmCommonPopUp, and its right button places the call.
        ConfirmCommonPopUp ask = (ConfirmCommonPopUp) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("呼叫", ask.tv_right.getText().toString());
        click(ask.tv_right);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the tel: scheme of the call intent is checked, not the number.
        assertTrue(call.getData().toString().startsWith("tel:"));
    }

    @Test
    public void paysFirstPartThenBalanceUntilSettled() {
        login();
        int id = quotedOrder(1);
        // The order detail is read once, up front, so the first-part and balance amounts can be
        // derived from the same JSON.
        JsonObject order = server("GET /api/order/detail", "id", "" + id);
        View payment = orderTab(id, ZJPlantPaymentDetail2Fragment.class);
        ((ViewPager) screen.findViewById(R.id.vp_layout)).setCurrentItem(1);
        RecyclerView parts = payment.findViewById(R.id.recyclerview);
        await("first part due", () -> rows(parts) == 2);
        // The total row has one detail child per entry in the order's materials array. The
        // first-payment row shows the *30%= factor.
        assertEquals("订单总计", text(row(parts, 0), R.id.tv_title));
        assertEquals(order.getAsJsonArray("materials").size(), ((ViewGroup) row(parts, 0).findViewById(R.id.ll_detail)).getChildCount());
        assertEquals("首付款", text(row(parts, 1), R.id.tv_title));
        assertEquals("*30%=", text(row(parts, 1), R.id.tv_discount_cast_first));
        assertEquals("立即支付", text(payment, R.id.tv_zjpay));
        // The status bar's total is ¥ followed by feepay30 plus materialsfee30.
        assertEquals("¥" + sum(order, "feepay30", "materialsfee30"), text(payment.findViewById(R.id.rl_status), R.id.mv_total_cost));

        click(payment, R.id.tv_zjpay);
        Bundle first = payScreen(screen);
        payTrade(first.getString("param"));
        post(363, "paySuccess");
        // After the first payment the list grows to three rows, with the unpaid balance above the
        // paid first part. The button and the total switch to the 70% amounts.
        await("balance due", () -> rows(parts) == 3);
        assertEquals("未付款", text(row(parts, 1), R.id.tv_title));
        assertEquals("已付款", text(row(parts, 2), R.id.tv_title));
        assertEquals("支付余款", text(payment, R.id.tv_zjpay));
        assertEquals("¥" + sum(order, "feepay70", "materialsfee70"), text(payment.findViewById(R.id.rl_status), R.id.mv_total_cost));

        click(payment, R.id.tv_zjpay);
        Bundle balance = payScreen(screen);
        assertEquals(sum(order, "feepay70", "materialsfee70"), balance.getString("totalPrice"));
        payTrade(balance.getString("param"));
        post(363, "paySuccess");
        // A settled order shows the settled view, collapses the list to one row and hides the
        // status bar with its pay button.
        await("settled", () -> shown(payment, R.id.tv_settle));
        assertEquals(1, rows(parts));
        assertFalse(shown(payment, R.id.rl_status));
    }

    @Test
    public void unquotedOrderHasNoBreakdownAndTheOlderScreenPaysFromItsExtras() {
        login();
        View payment = orderTab(reservedOrder(), ZJPlantPaymentDetail2Fragment.class);
        // Without a quote there is no breakdown, only the empty view.
        await("no breakdown yet", () -> shown(payment, R.id.tv_empty));
        assertFalse(shown(payment, R.id.rl_status));

        int id = quotedOrder(0);
        JsonObject order = server("GET /api/order/detail", "id", "" + id);
        String total = sum(order, "fee", "materialsfee");
        // The older payment screen takes the whole order as a JSON string in bundle and the total
        // in totalPrice. It hands that total on to the pay screen unchanged.
        ZJPlantPaymentDetailActivity older = open(ZJPlantPaymentDetailActivity.class,
                new Intent().putExtra("bundle", order.toString()).putExtra("totalPrice", total));
        RecyclerView parts = older.findViewById(R.id.recyclerview);
        assertEquals(1, rows(parts));
        assertTrue(shown(older, R.id.rl_status));
        assertEquals("¥" + total, text(older.findViewById(R.id.rl_status), R.id.mv_total_cost));
        click(older, R.id.tv_zjpay);
        assertEquals(total, payScreen(older).getString("totalPrice"));
    }

    /**
     * Scrolls the row into place and idles briefly before asking for its holder.
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void confirmsCompletionThenRatesWorkerWithLabels() throws Exception {
        login();
        int id = quotedOrder(0);
        payDue(id);
        // Three worker steps after payDue bring the order to the stage where the customer confirms
        // completion.
        for (int step = 0; step < 3; step++) server("/stub/worker/step", "id", "" + id);
        View detail = orderTab(id, ZJConstructionDetail2Fragment.class);
        await("finished by the worker", () -> "确认完工".equals(text(detail, R.id.brn_pay)));
        click(detail, R.id.brn_pay);
        // The confirm button opens a dialog, and its tv_reserve button confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认施工完成", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        click(confirm, R.id.tv_reserve);
        await("to rate", () -> "等待评价".equals(text(detail, R.id.brn_pay)));

        click(detail, R.id.brn_pay);
        // The awaiting-rating button starts the rating screen, which follow returns as the next
        // activity.
        ZJCommentWorkerActivity rate = (ZJCommentWorkerActivity) follow(screen);
        ViewGroup workerTags = rate.findViewById(R.id.tag_worker), appTags = rate.findViewById(R.id.tag_platform);
        // The screen is expected to load five worker labels and three platform labels.
        await("labels", () -> workerTags.getChildCount() == 5 && appTags.getChildCount() == 3);
        // The score text starts at its top value before any star is touched. The detail later
        // shows 5 stars for a rating whose stars were never changed.
        assertEquals("无可挑剔", text(rate, R.id.tv_worker_score_desp));
        // The second worker label and the first platform label are picked.
        click(workerTags.getChildAt(1));
        click(appTags.getChildAt(0));
        ((EditText) rate.findViewById(R.id.et_worker_comment)).setText("师傅准时，活干得细");
        click(rate, R.id.btn_confirm_comment);
        await("rated", rate::isFinishing);
        assertEquals("评论成功", told(rate));

        await("detail shows my rating", () -> "已完工".equals(text(detail, R.id.brn_pay)));
        assertEquals("我的评价", text(detail, R.id.tv_reason_comment));
        assertEquals("师傅准时，活干得细", text(detail, R.id.tv_reason_comment_detail));
        // The stars were left at their starting value, so the detail shows a mark of 5.
        assertEquals(5f, ((ZJStarBar) detail.findViewById(R.id.sb_star)).getStarMark(), 0f);
        // Afterwards, the worker's info, fetched through the app's own Retrofit client, is
        // expected to include the label 手艺好.
        assertTrue(java.util.Arrays.asList(RetrofitUtils.newInstance().creat().getWorkerInfoBeanMethod("103").blockingFirst().getResult()
                .getHownerLabels()).contains("手艺好"));
    }

    @Test
    public void checksCommentsAndStarsAndShowsRefusal() throws Exception {
        login();
        int id = quotedOrder(0);
        Bundle ids = new Bundle();
        ids.putInt("worker_id", 103);
        ids.putInt("order_id", id);
        // The rating screen is opened directly with a worker and order id, not from a finished
        // order.
        ZJCommentWorkerActivity rate = open(ZJCommentWorkerActivity.class, new Intent().putExtra("bundle", ids));
        // Submitting with no worker comment is rejected first.
        assertEquals("请输入工友评价", submit(rate, R.id.btn_confirm_comment));
        EditText worker = rate.findViewById(R.id.et_worker_comment), platform = rate.findViewById(R.id.et_platform_comment);
        // With 201 characters the counter reads 201/200, one over the limit. The worker comment is
        // checked before the platform comment.
        worker.setText(chars(201));
        assertEquals("201/200", text(rate, R.id.tv_worker_txtcount));
        assertEquals("工友评价字数不能超过200字", submit(rate, R.id.btn_confirm_comment));
        worker.setText("不错");
        platform.setText(chars(201));
        assertEquals("平台评价字数不能超过200字", submit(rate, R.id.btn_confirm_comment));
        // The platform comment is cleared again so only the star checks remain.
        platform.setText("");

        ZJStarBar stars = rate.findViewById(R.id.sb_worker_score);
        // A touch at half the bar's width gives 3 of 5 stars and the matching text. A touch at x 0
        // gives 1, so the lowest mark is one star, not zero.
        touch(stars, stars.getWidth() * 0.5f);
        assertEquals(3f, stars.getStarMark(), 0f);
        assertEquals("满意", text(rate, R.id.tv_worker_score_desp));
        touch(stars, 0);
        assertEquals(1f, stars.getStarMark(), 0f);
        assertEquals("很差", text(rate, R.id.tv_worker_score_desp));

        click(rate, R.id.btn_confirm_comment);
        // The server turns this rating down and the screen shows 提交失败.
        told(rate, "提交失败");
    }

    /**
     * Sends a down event and then an up event at the same time and x, at the view's vertical
     * middle. Each event is recycled after it is dispatched.
     */
    private static void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
