/*
 * Checks the splash with an ad for a user who already has a district stored. It passes push extras
 * through to the main screen and checks that the downloaded ad file is not written again. The ad
 * image and skip button appear only after three seconds of looper time. Tapping skip finishes the
 * splash and starts the main screen carrying "fromtype" and "pushdata". A second splash must leave
 * the saved file's modified time as the test set it.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJSplashActivity;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The splash shows the server's ad with its skip button, reuses the downloaded ad, and opens the main screen once a district is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ShopTest {

    @Test
    public void adShowsWithSkipThenStoredDistrictOpensMainAndAdIsReused() {
        SecureSharedPreferences.putString("cityname", "常州市");
        SecureSharedPreferences.putString("districtid", "320412");
        SecureSharedPreferences.putString("districtname", "武进区");
        Intent push = new Intent().putExtra("fromtype", "x.Y").putExtra("pushdata", "7");

        ZJSplashActivity splash = Screens.splashWithAd(push);
        Button skip = splash.findViewById(R.id.btn_jump);
        // Skip stays hidden until the ad has been shown.
        assertEquals(View.GONE, skip.getVisibility());
        // idleFor moves the main looper clock 3 s, running every delayed task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(((ImageView) splash.findViewById(R.id.img_advert)).getDrawable());
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After 3 s the countdown label reads 4 seconds left.
        assertEquals("4s跳过", skip.getText().toString());
        // The stored city and district names are copied into Contants by the splash.
        assertEquals("常州市", Contants.SELECT_CITY_NAME);
        assertEquals("武进区", Contants.SELECT_DISTRICT_NAME);

        click(skip);
        assertTrue(splash.isFinishing());
        Intent next = Screens.lastStarted();
        assertEquals(ZJMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("x.Y", next.getStringExtra("fromtype"));
        assertEquals("7", next.getStringExtra("pushdata"));

        // "adPictureAddress" holds the path of the ad file saved by the first splash.
        File saved = new File(SecureSharedPreferences.getString("adPictureAddress"));
        assertTrue(saved.isFile());
        // A marker time of 1000 ms; the assertion checks that the file system accepted it, so any
        // rewrite would show as a different value.
        assertTrue(saved.setLastModified(1000L));
        Screens.splashWithAd(new Intent());
        assertEquals("the same ad is not fetched again", 1000L, saved.lastModified());
    }
}
