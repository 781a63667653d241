/*
 * Feeds JSON pushes to MyPushInterfaceService and inspects the notification it posts under id 103,
 * taking the tap target from the notification's PendingIntent. inForeground sets the foreground
 * state that MyLifecycleHandler reports through its static check. That state decides whether a tap
 * opens the target screen directly or goes through ZJSplashActivity. The web push test then
 * follows the background route from the splash to the main screen, and on to WebViewActivity
 * loading the pushed URL from the test server.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJSplashActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import imp.MyLifecycleHandler;
import jpush.MyPushInterfaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A push becomes a notification whose tap opens a web page, a named screen (through the splash in the background) or the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ShopTest {
    /**
     * The class name an order push carries as its target screen.
     */
    private static final String DETAIL = "com.welnonia.mvp.ui.activity.ZJConstructionDetailActivity";

    private static void inForeground(boolean front) {
        MyLifecycleHandler counter = new MyLifecycleHandler();
        // Pausing until the static check turns false clears whatever count earlier tests left; a
        // single resume then marks the app as in front.
        while (MyLifecycleHandler.isApplicationInForeground()) {
            counter.onActivityPaused(null);
        }
        if (front) {
            counter.onActivityResumed(null);
        }
    }

    /** Delivers the push and returns its notification (null if none). */
    private static Notification push(String json) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cleared, so a push that posts nothing reads as null.
        nm.cancelAll();
        // create followed by startCommand delivers the body extra as one push.
        Robolectric.buildService(MyPushInterfaceService.class, new Intent().putExtra("body", json)).create().startCommand(0, 1);
        return shadowOf(nm).getNotification(103);
    }

    private static Intent tap(Notification n) {
        // A notification without a content intent gives null; a null notification would throw
        // here.
        return n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void webPushOpensThePageAtOnceOrThroughSplashAndMain() {
        String url = ShopTestSupport.SERVER.baseUrl() + "/h5/news.html";
        String json = "{\"body\":{\"after_open\":\"go_url\",\"url\":\"" + url + "\",\"title\":\"新品\",\"text\":\"上新了 \"}}";
        inForeground(true);
        // In the foreground, the tap opens the page directly, with the URL and fromtype "pushurl"
        // in the nested bundle.
        Intent front = tap(push(json));
        assertEquals(WebViewActivity.class.getName(), front.getComponent().getClassName());
        Bundle bundle = front.getBundleExtra("bundle");
        assertEquals(url, bundle.getString("url"));
        assertEquals("pushurl", bundle.getString("fromtype"));

        inForeground(false);
        Intent back = tap(push(json));
        // In the background, the same push routes its tap through the splash.
        assertEquals(ZJSplashActivity.class.getName(), back.getComponent().getClassName());
        // The splash goes on to the main screen here, whereas the start path without a stored
        // district reaches the city picker.
        SecureSharedPreferences.putString("districtid", "320412");
        Screens.splashWithAd(back);
        // Eight simulated seconds take the splash past its wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent toMain = Screens.lastStarted();
        assertEquals(ZJMainActivity.class.getName(), toMain.getComponent().getClassName());
        ZJMainActivity main = Screens.open(ZJMainActivity.class, toMain);
        assertNotNull("the main screen under the page is set up too", Screens.field(main, "badge"));
        // Opening the main screen from the splash's intent also starts the page, titled "详情", on
        // top of it.
        Intent page = Screens.lastStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getBundleExtra("bundle").getString("title"));
        WebViewActivity web = Screens.open(WebViewActivity.class, page);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void orderPushSetsTheRedDotAndAppPushOpensTheSplashOnlyFromBackground() {
        inForeground(false);
        Intent tap = tap(push("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"" + DETAIL
                + "\",\"title\":\"订单\",\"text\":\"已报价\"},\"extra\":{\"pushdata\":\"5\"}}"));
        // An order push stores 1 in orderChangeRg, which the main screen shows as the red dot.
        assertEquals(1, SecureSharedPreferences.getInt("orderChangeRg", 0));
        assertEquals(ZJSplashActivity.class.getName(), tap.getComponent().getClassName());
        // The target class and pushdata travel to the splash as extras.
        assertEquals(DETAIL, tap.getStringExtra("fromtype"));
        assertEquals("5", tap.getStringExtra("pushdata"));

        String app = "{\"body\":{\"after_open\":\"go_app\",\"title\":\"t\",\"text\":\"x\"}}";
        // A go_app push posts a notification only while the app is in the background; in the
        // foreground it posts none.
        assertEquals(ZJSplashActivity.class.getName(), tap(push(app)).getComponent().getClassName());
        inForeground(true);
        assertNull(push(app));
        // A go_none push still posts a notification, since tap would throw on null, but that
        // notification has no tap target.
        assertNull(tap(push("{\"body\":{\"after_open\":\"go_none\",\"title\":\"t\",\"text\":\"x\"}}")));
    }
}
