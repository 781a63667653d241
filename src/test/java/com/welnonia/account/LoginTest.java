/*
 * Drives the login screen under Robolectric against the test server. Each test opens the screen
 * with an optional "param" bundle value, fills the phone and code fields, and goes through the
 * image-captcha dialog and the SMS step. It then checks stored user fields, the messages told
 * reports, and the events sent to the plant tab. Asynchronous steps are awaited with waitUntil,
 * and each EventBus listener a test registers is unregistered after it.
 */
package com.welnonia.account;

import static com.welnonia.support.ShopTestSupport.SERVER;
import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.support.ShopTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopTest {
    /**
     * Holds the listeners that listen registered during a test, so stopListening can remove them
     * from the shared default bus before later tests run.
     */
    private final List<Object> listeners = new ArrayList<>();

    private static ZJLoginActivity open(int param) {
        Intent intent = new Intent();
        // A param of 0 attaches no bundle at all, rather than a bundle holding 0.
        if (param != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("param", param);
            intent.putExtra("bundle", bundle);
        }
        // setup() takes the activity through create, start and resume, so its views can be found.
        return Robolectric.buildActivity(ZJLoginActivity.class, intent).setup().get();
    }

    private static void type(ZJLoginActivity a, String phone, String code) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(code);
    }

    /** Logs in through the screen opened with this "param": captcha, SMS code, agreement, login. */
    private static ZJLoginActivity logIn(int param, String phone) {
        ZJLoginActivity a = open(param);
        // The code field stays empty until the SMS code is known.
        type(a, phone, "");
        click(a.findViewById(R.id.tv_get_code));
        // The captcha dialog opened by the get-code tap is the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView img = dialog.findViewById(R.id.img_code);
        // Waits until the captcha image is drawn before reading the stored uuid and asking the
        // server for that captcha's answer.
        waitUntil("captcha image", () -> img.getDrawable() != null);
        // The answer is entered in lower case, so the screen has to accept the captcha whatever
        // its case.
        String captcha = SERVER.imageCode(SecureSharedPreferences.getString("uuid"));
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(captcha.toLowerCase());
        click(dialog.findViewById(R.id.tv_confirm));
        // Done once the server has issued an SMS code for this phone and the dialog has closed.
        waitUntil("SMS code sent", () -> SERVER.smsCode(phone) != null && !dialog.isShowing());
        // The get-code button stays disabled while its countdown runs.
        assertFalse("countdown running", a.findViewById(R.id.tv_get_code).isEnabled());
        type(a, phone, SERVER.smsCode(phone));
        ((CheckBox) a.findViewById(R.id.cb_clause)).setChecked(true);
        click(a.findViewById(R.id.btn_login));
        // A successful login finishes the screen.
        waitUntil("login", a::isFinishing);
        return a;
    }

    /** Logs in through the login screen; returns the screen it opens next, or null. */
    public static Intent logIn(String phone) {
        // Opens without a param and returns the screen login starts next, or null when it starts
        // none.
        return shadowOf(logIn(0, phone)).getNextStartedActivity();
    }

    @Test
    public void knownUserFromPlantTabIsStoredAndPlantTabRefreshed() {
        // Listening starts before login, so the refresh event sent during login is caught.
        List<String> events = listen();
        ZJLoginActivity a = logIn(23, "13800000000");
        // For this known user, the stored id, nickname, sex and area must match the server's
        // profile.
        assertEquals("1", SecureSharedPreferences.getString("userid"));
        assertEquals(ProfileTest.serverProfile().getName(), SecureSharedPreferences.getString("nickname"));
        assertEquals(ProfileTest.serverProfile().getSex(), SecureSharedPreferences.getInt("sex", 0));
        assertEquals("320402", SecureSharedPreferences.getString("userinfoAreaId"));
        assertTrue(events.contains("refreshPlant"));
        assertNull("profile complete: back to the caller", shadowOf(a).getNextStartedActivity());

        // A new user has no sex yet; the plant tab is refreshed all the same.
        events.clear();
        logIn(23, "13900000003");
        assertTrue(events.contains("refreshPlant"));
    }

    @Test
    public void inputChecksAndWrongCodesKeepTheUserHere() {
        // These checks are answered at once, with no waiting, in this order: empty phone, short
        // phone on get-code, empty code, and unticked agreement.
        ZJLoginActivity a = open(0);
        type(a, "", "123456");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", told(a));
        type(a, "1390000", "123456");
        click(a.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", told(a));
        type(a, "13900000002", "");
        click(a.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", told(a));
        // With phone and code filled but the agreement box unticked, the message ends with the
        // agreement's name.
        type(a, "13900000002", "123456");
        click(a.findViewById(R.id.btn_login));
        assertTrue(told(a).endsWith("用户使用协议"));

        // captcha: empty keeps the dialog; a wrong one is refused and a new image (new uuid) is drawn
        click(a.findViewById(R.id.tv_get_code));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Kept so it can be compared after the wrong captcha, which must replace it.
        String uuid = SecureSharedPreferences.getString("uuid");
        // Waits until the server holds this uuid's captcha, so the wrong answer is checked against
        // a live captcha.
        waitUntil("captcha", () -> SERVER.imageCode(uuid) != null);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("验证码不能为空", told(a));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("0000");
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil("new captcha", () -> !uuid.equals(SecureSharedPreferences.getString("uuid")));
        assertEquals("图片验证码错误", told(a));
        assertNull("no SMS sent", SERVER.smsCode("13900000002"));
        // Closing the dialog returns to the screen with its fields unchanged.
        click(dialog.findViewById(R.id.img_close));

        // a wrong SMS code is refused by the server
        ((CheckBox) a.findViewById(R.id.cb_clause)).setChecked(true);
        // The code field still holds the six digits typed earlier, which the server refuses for
        // this number.
        click(a.findViewById(R.id.btn_login));
        waitUntil("login answer", () -> "验证码错误".equals(told(a)));
        assertFalse(a.isFinishing());
        // No user id has been stored after the refusal.
        assertEquals("", SecureSharedPreferences.getString("userid"));
    }

    @Test
    public void skipLoginAndReadTheAgreement() {
        List<String> events = listen();
        ZJLoginActivity a = open(23);
        // The agreement link opens the web screen with the use-clause URL in its "bundle" extra.
        click(a.findViewById(R.id.tv_clause));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(a.getString(R.string.use_clause), web.getBundleExtra("bundle").getString("url"));

        // Skipping login from param 23 finishes the screen and sends a single fromClickTab event.
        click(a.findViewById(R.id.tv_unlogin));
        assertTrue(a.isFinishing());
        assertEquals("[fromClickTab]", events.toString());

        ZJLoginActivity b = open(0);
        // Back on a screen opened without a param also finishes it.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
        // Runs pending main-looper work so any event posted by Back is delivered before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("only the plant tab is told", 1, events.size());
    }

    /** What the screen tells the plant tab (code 16), heard until the test ends. */
    private List<String> listen() {
        List<String> events = new ArrayList<>();
        // An anonymous subscriber: EventBus finds its @Subscriber method and delivers on the main
        // thread. Events with any code other than 16 are ignored.
        Object listener = new Object() {
            @Subscriber(mode = ThreadMode.MAIN)
            public void on(MessageEvent e) {
                if (e.code == 16) {
                    events.add(e.message);
                }
            }
        };
        EventBus.getDefault().register(listener);
        // Remembered so stopListening can unregister it, which also happens when the test fails,
        // since @After methods still run.
        listeners.add(listener);
        return events;
    }

    @After
    public void stopListening() {
        for (Object listener : listeners) {
            EventBus.getDefault().unregister(listener);
        }
    }
}
