package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the workers and sites tests. */
abstract class WorkersTest extends ShopTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();
    android.support.v4.app.FragmentActivity screen;

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** What ZJLoginActivity.saveUser stores for the seed user, plus the city picked at start. */
    static void login() {
        SecureSharedPreferences.putString("userid", "1");
        SecureSharedPreferences.putString("mobile", "13800000000");
        SecureSharedPreferences.putString("nickname", "张先生");
        SecureSharedPreferences.putString("address", "江苏省常州市天宁区延陵西路8号");
        city("320400", "320402");
    }

    static void city(String cityId, String districtId) {
        SecureSharedPreferences.putString("cityid", cityId);
        SecureSharedPreferences.putString("districtid", districtId);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen this one asked for, checked to be of the given type. */
    static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen another screen asked for, as the system would. */
    @SuppressWarnings("unchecked")
    Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    static void await(String what, BooleanSupplier condition) {
        ShopTestSupport.waitUntil(what, condition);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(android.app.Dialog d, int id) {
        click(d.findViewById(id));
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** Taps the button and returns the message it leaves. */
    static String submit(Activity a, int id) {
        click(a, id);
        return told(a);
    }

    static String chars(int n) {
        return new String(new char[n]).replace('\0', '修');
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the first fragment of this type in the screen. */
    static View page(android.support.v4.app.FragmentActivity host, Class<?> type) {
        View v = page(host.getSupportFragmentManager(), type);
        if (v == null) throw new AssertionError("no " + type.getSimpleName());
        return v;
    }

    private static View page(android.support.v4.app.FragmentManager fm, Class<?> type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            View v = type.isInstance(f) ? f.getView() : page(f.getChildFragmentManager(), type);
            if (v != null) return v;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Posts what another screen posts when it is done (payment, cancel, rating). */
    static void post(int code, String message) {
        com.jess.arms.base.MessageEvent e = new com.jess.arms.base.MessageEvent();
        e.code = code;
        e.message = message;
        org.simple.eventbus.EventBus.getDefault().post(e);
        idle(0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A new service order of the seed user with worker 103 (status 1). */
    static int reservedOrder() {
        return server("/api/howner/order/create", "custid", "1", "workid", "103", "linkman", "张先生", "tel", "13800000000",
                "rtype", "1", "address", "延陵西路8号", "detail", "水管漏水").get("id").getAsInt();
    }

    /** The same, moved by the worker's side up to the quote (status 3). */
    static int quotedOrder(int paytype) {
        int id = reservedOrder();
        server("/stub/worker/step", "id", "" + id);
        server("/stub/worker/step", "id", "" + id, "paytype", "" + paytype);
        return id;
    }

    /** Two amounts of the order's detail added, as the app shows money. */
    static String sum(JsonObject order, String a, String b) {
        return String.format(java.util.Locale.US, "%.2f", order.get(a).getAsDouble() + order.get(b).getAsDouble());
    }

    /** Opens the order as the service order list does, on the tab of this fragment type. */
    View orderTab(int orderId, Class<?> tab) {
        screen = open(com.welnonia.mvp.ui.activity.ZJConstructionDetailActivity.class, new Intent().putExtra("id", orderId));
        return page(screen, tab);
    }

    /** Waits for the trade, then the pay screen it opens: its "param" is the trade number. */
    static android.os.Bundle payScreen(Activity from) {
        await("trade", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, com.welnonia.mvp.ui.activity.ZJOrderPayActivity.class).getBundleExtra("bundle");
    }

    /** Pays the quote (the first part when split) by bank transfer, as ZJLineRemitActivity reports it. */
    static void payDue(int orderId) {
        JsonObject d = server("GET /api/order/detail", "id", "" + orderId);
        String part = d.get("paytype").getAsInt() == 1 ? "30" : "";
        payTrade(server("/api/pay/create/trade", "order_sn", "" + orderId, "order_type", "1",
                "need_pay_price", sum(d, part.isEmpty() ? "fee" : "feepay30", "materialsfee" + part)).get("trade_sn").getAsString());
    }

    static void payTrade(String tradeSn) {
        server("/api/pay/bank", "trade_sn", tradeSn, "pay_date", "2024-01-01", "bank_flow", "F1", "name", "张先生",
                "bank_account", "6222000011112222", "bank_name", "工商银行");
    }
}
