/*
 * Shared base for the tab tests. Each test gets a fixed picked district, and the started
 * activities are tracked so they can be torn down after each test. Activities start fully through
 * Robolectric controllers, and the main looper is advanced in one-second steps with settle. Helper
 * methods find fragments and rows, capture the intent a click starts, page a SmartRefreshLayout
 * list to its end and back, and search the view tree for shown text.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import layout.SmartRefreshLayout;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts screens as the program does, after a district was picked (Changzhou, Tianning). */
abstract class TabsTest extends ShopTest {
    /**
     * Holds the controllers of the started activities, newest first because start inserts at index
     * 0; closeScreens tears down every one of them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    static void pickDistrict(String cityId, String city, String districtId, String district) {
        SecureSharedPreferences.putString("cityid", cityId);
        SecureSharedPreferences.putString("cityname", city);
        SecureSharedPreferences.putString("districtid", districtId);
        SecureSharedPreferences.putString("districtname", district);
        // The Contants fields are read back from what was just stored, so the static copies and
        // the preferences agree.
        Contants.SELECT_CITY_NAME = SecureSharedPreferences.getString("cityname", "");
        Contants.SELECT_DISTRICT_NAME = SecureSharedPreferences.getString("districtname", "");
    }

    ZJMainActivity startMain() {
        pickDistrict("320400", "常州市", "320402", "天宁区");
        return start(ZJMainActivity.class, new Intent());
    }

    static void tab(Activity main, int radioId) {
        main.findViewById(radioId).performClick();
        // The fragment switch triggered by the click runs on the main looper, so a settle follows
        // it.
        settle();
    }

    @SuppressWarnings("unchecked")
    ActivityController<ZJMainActivity> main() {
        // Returns the oldest started controller, which is the main activity only when startMain
        // was the test's first call to start.
        return (ActivityController<ZJMainActivity>) started.get(started.size() - 1);
    }

    <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first work has been posted by the time it returns.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(0, c);
        return c.get();
    }

    static Intent withBundle(Bundle b) {
        // Screens read their arguments from a Bundle stored under the extra key bundle, the same
        // key that bundle() reads.
        return new Intent().putExtra("bundle", b);
    }

    @After
    public void closeScreens() {
        // Runs the pending main-looper tasks first, then pauses, stops and destroys each screen,
        // newest first.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        ShopTestSupport.waitUntil(what, condition);
    }

    static void settle() {
        // Advances the main looper's clock by one second, running the posted and delayed tasks
        // that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Pulls up to the last of the 23 articles, then once more: "no more", and the footer rests; a pull down starts over. */
    static void pageToEnd(Activity a, SmartRefreshLayout refresh, RecyclerView rv) {
        // The list starts with a first page of 10 rows, and each load adds one page: 10 to 20,
        // then the last 3 to reach 23.
        for (int n : new int[]{20, 23}) {
            assertTrue(refresh.autoLoadmore());
            waitUntil("rows " + n, () -> count(rv) == n);
            settle();
        }
        // A load past the last row still starts, but it ends with the no-more note and adds no
        // rows.
        assertTrue(refresh.autoLoadmore());
        waitUntil("no more", () -> shows(a.getWindow().getDecorView(), "没有更多了"));
        settle();
        assertEquals(23, count(rv));
        assertRests(refresh);
        // Back at the top, where a pull down refreshes.
        rv.scrollToPosition(0);
        // Resets the scroll of every view between the list and the refresh layout, so the layout
        // sees its content at the top and lets a pull down refresh.
        for (View v = (View) rv.getParent(); v != refresh; v = (View) v.getParent()) v.scrollTo(0, 0);
        settle();
        pull(refresh);
        // The refresh replaces the 23 rows with the first page of 10.
        waitUntil("page one again", () -> count(rv) == 10);
        settle();
        assertRests(refresh);
    }

    /** Neither the header nor the footer is pulled into sight. */
    static void assertRests(SmartRefreshLayout refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // A tolerance of zero requires each child to sit exactly at translation 0.
            assertEquals(0f, refresh.getChildAt(i).getTranslationY(), 0f);
        }
    }

    static int count(RecyclerView rv) {
        // A list with no adapter counts as empty, so polls can begin before any data is bound.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        // Settling before and after the scroll lets pending updates and the layout finish, so a
        // holder is bound at the position; findViewHolderForAdapterPosition returns null
        // otherwise.
        settle();
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <F extends Fragment> F fragment(android.support.v4.app.FragmentManager fm, Class<F> type) {
        // Returns the first fragment of the type in the manager's list, or null when none has been
        // added yet.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Clicks a view and returns what the activity started next. */
    static Intent open(Activity from, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the activities started earlier, so the intent returned belongs to this click; a
        // null result means the click started nothing.
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
        v.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    static void assertOpens(Class<?> screen, Intent next) {
        // A null intent compares as a null class name, so the assertion fails with a message
        // instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    static Bundle bundle(Intent i) {
        return i.getBundleExtra("bundle");
    }

    /** Whether a shown TextView (a label, a snackbar) under the root has this text. */
    static boolean shows(View root, String text) {
        // A view that is not visible hides its whole subtree, so nothing under it counts; the
        // search goes depth first.
        if (root.getVisibility() != View.VISIBLE) return false;
        // contentEquals compares with any CharSequence, styled text included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
