/*
 * Checks the settings screen for a signed-in user and for a signed-out one. The first test seeds
 * Contants and SecureSharedPreferences before opening, checks the shown texts and the web page
 * opened by about us. It then catches the MessageEvent sent on log out by registering this test
 * instance on the EventBus. After the confirmation it checks which stored keys were cleared and
 * that the district survives. The second test stores no user and a null about address.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.ZJSettingActivity;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Settings show the version and service phone, open about us, and log out after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ShopTest {
    /**
     * Last event received while this instance was registered; stays null if nothing was posted.
     */
    private MessageEvent posted;

    /**
     * Receives events only between the register and unregister calls in the first test.
     */
    @Subscriber
    public void onEvent(MessageEvent event) {
        posted = event;
    }

    private static String text(ZJSettingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndPhoneOpensAboutUsAndLogsOut() {
        // Set before the screen opens so it shows these values.
        Contants.CUSTOMPHONE = "400-555-0100";
        Contants.ABOUTUS = "http://shop.example/h5/about.html";
        SecureSharedPreferences.putString("userid", "1");
        SecureSharedPreferences.putString("mobile", "13800000000");
        SecureSharedPreferences.putInt("sex", 1);
        SecureSharedPreferences.putString("districtid", "320412");
        ZJSettingActivity settings = Screens.open(ZJSettingActivity.class, new Intent());
        assertEquals("设置", text(settings, R.id.tv_toolbar_title));
        assertEquals("2.6.1", text(settings, R.id.tv_version));
        assertEquals("400-555-0100", text(settings, R.id.tv_phone));

        click(settings.findViewById(R.id.ll_about_us));
        Intent about = Screens.lastStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getBundleExtra("bundle").getString("title"));
        assertEquals(Contants.ABOUTUS, about.getBundleExtra("bundle").getString("url"));
        // Lets work posted by the about-us tap finish before log out starts.
        shadowOf(Looper.getMainLooper()).idle();

        // Unregistered in finally so a failing assertion does not leave this instance subscribed
        // to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            click(settings.findViewById(R.id.tv_quit_login));
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            // tv_reserve is the dialog's confirm button; log out happens only after it.
            click(confirm.findViewById(R.id.tv_reserve));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("", SecureSharedPreferences.getString("userid"));
        assertEquals("", SecureSharedPreferences.getString("mobile"));
        // Default 0 is passed, so reading -1 proves log out wrote the key rather than removing it.
        assertEquals(-1, SecureSharedPreferences.getInt("sex", 0));
        // The chosen district is kept across log out.
        assertEquals("320412", SecureSharedPreferences.getString("districtid"));
        // Log out is expected to post code 16 with message "clearPlant".
        assertEquals(16, posted.code);
        assertEquals("clearPlant", posted.message);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void nobodySignedInHidesLogOutAndNoAboutAddressOpensNothing() {
        // With no about address, the tap must start nothing.
        Contants.ABOUTUS = null;
        ZJSettingActivity settings = Screens.open(ZJSettingActivity.class, new Intent());
        // No user id is stored in this test, so the log-out entry is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_quit_login).getVisibility());
        click(settings.findViewById(R.id.ll_about_us));
        assertNull(Screens.lastStarted());
    }
}
