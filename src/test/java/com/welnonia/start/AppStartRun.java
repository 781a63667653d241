/*
 * Walks the app's real start path without naming its first screen. The test asks the package
 * manager for the manifest's launch intent, builds whichever activity it names, and waits for the
 * splash to decode the server's ad. It then advances the main looper clock until the splash hands
 * over to the city picker, and waits for the picker to list cities. save renders each screen's
 * decor view into a bitmap and writes a numbered PNG. Native graphics and the fixed 360 by 640 dp
 * xhdpi qualifiers give the bitmaps real pixels of a stable size.
 */
package com.welnonia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welnonia.R;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.mvp.ui.activity.ZJSelectorCityActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: the manifest's application and launcher activity, the splash with the server's ad,
 * then the city picker with the server's cities. Saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun extends ShopTest {
    /**
     * Counts the saved screens of this test instance, so the file names begin 1-, 2- and so on in
     * visit order.
     */
    private int screens;

    @Test
    public void startsFromTheLauncherThroughTheSplashToTheCityPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZJBirdApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The class is loaded by name, so the test follows whatever the manifest declares as the
        // launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The ad is fetched in the background, so the splash's private adBitmap field is polled
        // until it is set.
        ShopTestSupport.waitUntil("the ad download", () -> Screens.field(splash, "adBitmap") != null);
        // Two simulated seconds let the splash put the decoded ad and the skip button on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ImageView ad = splash.findViewById(R.id.img_advert);
        assertNotNull("the ad is shown", ad.getDrawable());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_jump).getVisibility());
        save(splash);

        // Six more simulated seconds take the splash past its wait; by then it has finished and
        // started the city picker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZJSelectorCityActivity.class.getName(), next.getComponent().getClassName());

        ZJSelectorCityActivity city = Robolectric.buildActivity(ZJSelectorCityActivity.class, next).setup().get();
        RecyclerView rv = city.findViewById(R.id.rv);
        // Only a count above three shows that the server's cities have arrived, because the first
        // three rows are headers.
        ShopTestSupport.waitUntil("the server's cities", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        save(city);
    }

    private void save(Activity activity) throws Exception {
        // Pending layout runs first so that the decor has its real size; a zero width or height
        // would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        // The first screen is saved as, for example, 1-ZJSplashActivity.png.
        File png = new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
