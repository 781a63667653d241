/*
 * Opens ZJMainActivity against the test server and checks what it does on its own. The config
 * request fills Contants.CUSTOMPHONE and Contants.ABOUTUS, and the update check appears as a
 * started permission request. The red dot on the mine tab is read by reflection through dot; it
 * follows the orderChangeRg preference and is cleared when the mine tab is chosen. EventBus
 * messages drive both the dot refresh and the tab reset after a declined login. Back is sent twice
 * through onKeyDown to check the exit prompt.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.jess.arms.base.MessageEvent;
import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.fragment.ZJTabPlantFragment;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.Arrays;

/** The main screen loads the service phone and the update check, keeps the mine tab's red dot, asks only strangers to log in, and exits on a second back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ShopTest {

    private static int dot(ZJMainActivity main) {
        // Reads the number field of the private badge object; a missing field fails the test
        // through Screens.field.
        return (Integer) Screens.field(Screens.field(main, "badge"), "number");
    }

    @Test
    public void loadsPhoneAndUpdateCheckAndRedDotFollowsOrderPushes() {
        // Both are cleared so that the wait sees values from this screen's own request, not values
        // left by an earlier test.
        Contants.CUSTOMPHONE = null;
        Contants.ABOUTUS = null;
        SecureSharedPreferences.putInt("orderChangeRg", 1);
        ZJMainActivity main = Screens.open(ZJMainActivity.class, new Intent());
        ShopTestSupport.waitUntil("the app config", () -> Contants.ABOUTUS != null);
        assertEquals("400-555-0100", Contants.CUSTOMPHONE);
        // Robolectric records a permission request as a started intent that holds the names under
        // this extra key. Other started intents are drained and skipped. The one-element array
        // lets the lambda keep the match.
        Intent[] update = new Intent[1];
        ShopTestSupport.waitUntil("the update check", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") != null) update[0] = i;
            return update[0] != null;
        });
        assertTrue(Arrays.asList(update[0].getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));

        // The stored 1 shows as a count of one on the dot.
        assertEquals(1, dot(main));
        click(main.findViewById(R.id.rb_mine));
        // Choosing the mine tab hides the dot and also writes 0 back to the preference.
        assertEquals(0, dot(main));
        assertEquals(0, SecureSharedPreferences.getInt("orderChangeRg", -1));

        MessageEvent badge = new MessageEvent();
        // An event with code 20 and message isShowBadge makes the screen read the preference
        // again.
        badge.code = 20;
        badge.message = "isShowBadge";
        SecureSharedPreferences.putInt("orderChangeRg", 1);
        EventBus.getDefault().post(badge);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("on the mine tab the dot stays off", 0, dot(main));
        // While the mine tab is shown, the refresh also writes the preference back to 0.
        assertEquals(0, SecureSharedPreferences.getInt("orderChangeRg", -1));

        click(main.findViewById(R.id.rb_material));
        SecureSharedPreferences.putInt("orderChangeRg", 1);
        EventBus.getDefault().post(badge);
        shadowOf(Looper.getMainLooper()).idle();
        // On another tab, the same event shows the stored count again.
        assertEquals(1, dot(main));
    }

    @Test
    public void plantTabAsksOnlyStrangersToLogInAndBackTwiceExits() {
        // A stored userid makes the user count as signed in.
        SecureSharedPreferences.putString("userid", "1");
        ZJMainActivity main = Screens.open(ZJMainActivity.class, new Intent());
        // Drains the intents started while opening, so the null check below sees only the tab's
        // effect.
        Screens.lastStarted();
        click(main.findViewById(R.id.rb_plant));
        assertTrue(Screens.shownTab(main) instanceof ZJTabPlantFragment);
        assertNull("a signed-in user sees the sites at once", Screens.lastStarted());

        MessageEvent cancelled = new MessageEvent();
        // Code 16 with message fromClickTab makes the screen fall back to the home tab.
        cancelled.code = 16;
        cancelled.message = "fromClickTab";
        EventBus.getDefault().post(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());

        // The first back only shows the prompt; the second, sent straight after, finishes the
        // screen.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }
}
