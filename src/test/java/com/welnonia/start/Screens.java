package com.welnonia.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJSplashActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Small steps the start tests share: the splash with its ad, row clicks, the shown tab and the last started screen. */
final class Screens {
    private Screens() {
    }

    /** Starts the splash and lets the main looper run until the server's ad has been fetched and decoded. */
    static ZJSplashActivity splashWithAd(Intent intent) {
        ZJSplashActivity splash = Robolectric.buildActivity(ZJSplashActivity.class, intent).setup().get();
        ShopTestSupport.waitUntil("the ad", () -> field(splash, "adBitmap") != null);
        return splash;
    }

    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out and clicks the row at the adapter position. */
    static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        ShopTest.click(holder.itemView);
    }

    /** The fragment shown in the main screen's container. */
    static Fragment shownTab(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_layout && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The last screen of the app started since the previous call (null if none); permission requests are skipped. */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) last = i;
        }
        return last;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
