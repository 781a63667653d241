/*
 * Hooks a global-layout listener onto the activity's first content child, and on each layout sets
 * that child's height to the visible window height while over a quarter of the screen is hidden,
 * or back to MATCH_PARENT otherwise.
 */
package com.welnonia.mvp.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shrinks the content view to the area above the soft keyboard, which adjustResize does not do
 * for full-screen or translucent windows. Calling it again for the same screen does nothing.
 */
public class AndroidBug5497Workaround {
    /**
     * Weak keys let views of finished activities be collected, and the set makes the add fail for
     * a view already handled.
     */
    private static final Set<View> ASSISTED = Collections.newSetFromMap(new WeakHashMap<>());
    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null && ASSISTED.add(child)) {
            new AndroidBug5497Workaround(child);
        }
    }

    private AndroidBug5497Workaround(View child) {
        this.child = child;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResize);
    }

    private void possiblyResize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first layout always resizes; after that,
        // unchanged heights return early, so the requestLayout below does not trigger endless
        // relayouts.
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeight;
        int fullHeight = child.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Root 2000, visible 1200: hidden 800 > 500, so height becomes 1200; visible 1900 hides
        // 100 and restores MATCH_PARENT.
        params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
    }
}
