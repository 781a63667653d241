package com.welnonia.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.robolectric.RuntimeEnvironment;

/** Test data through the app's own API, and what the screens show. */
final class Orders {
    private static final Random RND = new Random();

    static BirdApiService api() {
        return RetrofitUtils.newInstance().creat();
    }

    static Map<String, String> m(String... kv) {
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put(kv[i], kv[i + 1]);
        return out;
    }

    /** A new customer logged in through the app's calls; stores userid and mobile as login does. */
    static String newUser() {
        String mobile = "137" + (10000000 + RND.nextInt(89999999));
        String id = ShopTest.serverLogin(mobile).getUser_id();
        SecureSharedPreferences.putString("userid", id);
        SecureSharedPreferences.putString("mobile", mobile);
        return id;
    }

    /** A goods order (zt 3) of n downlights at 66.30 in a well-stocked area; returns its id. */
    static int goodsOrder(String uid, int n) {
        return Integer.parseInt(api().getZJBuyOrderInfoBeanMethod(m("custid", uid, "linkman", "李四", "tel", "13700000000",
                "address", "延陵西路1号", "pid", "10951", "amount", "" + n, "area", "320404")).blockingFirst().getResult().getId());
    }

    static String trade(int orderId, String type, String price) {
        return api().getZJBuyGenerateOrderBeanMethod(m("order_sn", "" + orderId, "order_type", type, "need_pay_price", price))
                .blockingFirst().getResult().getTrade_sn();
    }

    /** Pays a goods order by a reported bank transfer, which makes it zt 9. */
    static void payGoods(int orderId) {
        api().getZJLineRemitBeanMethod(m("trade_sn", trade(orderId, "3", "" + goods(orderId).getTotal()), "pay_date", "2024-01-02",
                "bank_flow", "F1", "name", "李四", "bank_account", "6222", "bank_name", "工行")).blockingFirst();
    }

    static List<ZJOptionalOrderBean.ResultBean> goodsOrders(String uid) {
        return api().getZJOptionalOrderBeanMethod(m("custid", uid, "dir", "desc", "offset", "1")).blockingFirst().getResult();
    }

    static ZJOptionalOrderBean.ResultBean goods(int id) {
        for (ZJOptionalOrderBean.ResultBean b : goodsOrders(SecureSharedPreferences.getString("userid"))) if (b.getId() == id) return b;
        throw new AssertionError("no order " + id);
    }

    /** A service order with worker 101 (status 1); returns its id. */
    static int serviceOrder(String uid) {
        api().getZJWorkerReserveBeanMethod(m("custid", uid, "workid", "101", "linkman", "李四", "tel", "13700000000", "rtype", "1",
                "address", "延陵西路1号", "detail", "换插座")).blockingFirst();
        return serviceOrders(uid).get(0).getId();
    }

    static List<ZJReplaceOrderBean.ResultBean> serviceOrders(String uid) {
        return api().getZJReplaceOrderBeanMethod(m("custid", uid, "offset", "1")).blockingFirst().getResult();
    }

    /** The worker's side (no app here): one step of the order; returns the order detail. */
    static JsonObject workerStep(int id) {
        return ShopTest.server("/stub/worker/step", "id", "" + id, "paytype", "0");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView rv, int position, int id) {
        idle();
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        ShopTest.click(id == 0 ? row : row.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The next screen started, waiting for network calls that lead to it. */
    static Intent next() {
        Intent[] got = new Intent[1];
        ShopTestSupport.waitUntil("next screen", () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }
}
