package com.welnonia.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJLoginBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Base of the tests that talk to the stand-in shop server: points the app at this sandbox's
 * server before the application is created (a test class run in another sandbox has its own),
 * and holds the steps every area's tests take: a tap, what a screen told the user, a pull on a
 * refresh layout and a direct call to the server.
 */
public abstract class ShopTest {
    @BeforeClass
    public static void pointAppAtShop() {
        System.setProperty(ZJBirdApp.SERVER_PROPERTY, ShopTestSupport.SERVER.baseUrl());
    }

    @Before
    public void enableBoundClicks() {
        ShopTestSupport.enableBoundClicks();
    }

    /** Clicks, then idles the main looper: what the click posted has run and ButterKnife's click guard is open again. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest Snackbar text on the screen (then removed), else the newest toast (then forgotten), else null. */
    public static String told(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = lastSnack(activity.getWindow().getDecorView());
        if (snack != null) {
            View bar = (View) snack.getParent().getParent();
            ((ViewGroup) bar.getParent()).removeView(bar);
            return snack.getText().toString();
        }
        String toast = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return toast;
    }

    /** Waits until the screen tells the user what is expected, waiting for the network calls that lead to it. */
    public static void told(Activity activity, String expected) {
        ShopTestSupport.waitUntil("message " + expected, () -> expected.equals(told(activity)));
    }

    private static TextView lastSnack(View v) {
        TextView found = v.getId() == android.support.design.R.id.snackbar_text ? (TextView) v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = lastSnack(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    found = t;
                }
            }
        }
        return found;
    }

    /** A finger pulls the refresh layout down from its top to the bottom of the screen and lets go. */
    public static void pull(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, bottom = refreshLayout.getResources().getDisplayMetrics().heightPixels;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {1, bottom / 2, bottom, bottom};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 50 * i, actions[i], x, ys[i], 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a mobile in through the app's own calls (SMS code, then login) and returns what the server answers. */
    public static ZJLoginBean.ResultBean serverLogin(String mobile) {
        Map<String, String> q = new HashMap<>();
        q.put("mobile", mobile);
        BirdApiService api = RetrofitUtils.newInstance().creat();
        api.getZJGetCodeBeanMethod(q).blockingFirst();
        q.put("code", ShopTestSupport.SERVER.smsCode(mobile));
        return api.getZJLoginBeanMethod(q).blockingFirst().getResult();
    }

    /** Taps the trigger until the region picker it opens is loaded and shows; returns the picker's dialog. */
    public static Dialog openRegionPicker(View trigger) {
        Dialog before = ShadowDialog.getLatestDialog();
        ShopTestSupport.waitUntil("region picker", () -> {
            click(trigger);
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Stores, under the server's version, a region tree whose one city has no districts. */
    public static void storeRegionTreeWithoutDistricts() {
        SecureSharedPreferences.putString("city_data_version", "2");
        SecureSharedPreferences.putString("local_city_data", "[{\"id\":\"320000\",\"name\":\"江苏省\",\"child\":[{\"id\":\"320400\",\"name\":\"常州市\"}]}]");
    }

    /**
     * Calls the stand-in server directly (the worker's side, and payments made on other screens); a path
     * starting "GET " is fetched, others posted. Returns the answer's "result" (empty when it is not an object).
     */
    public static JsonObject server(String path, String... keyValues) {
        String verb = path.startsWith("GET ") ? "GET" : "POST";
        path = path.substring(path.indexOf('/'));
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                q.append(i == 0 ? "?" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ShopTestSupport.SERVER.baseUrl() + path + q).openConnection();
            c.setRequestMethod(verb);
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                JsonObject body = new JsonParser().parse(s.next()).getAsJsonObject();
                assertEquals(path + " " + body, 200, body.get("code").getAsInt());
                return body.has("result") && body.get("result").isJsonObject() ? body.getAsJsonObject("result") : new JsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
