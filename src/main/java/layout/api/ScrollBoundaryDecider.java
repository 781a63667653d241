/*
 * Decides whether the content view allows refresh or load-more at its edges.
 */
package layout.api;

import android.view.View;

/**
 * 滚动边界判断器
 */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);
    boolean canLoadmore(View content);
}
