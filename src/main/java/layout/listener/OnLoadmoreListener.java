/*
 * Single load-more callback; it receives the RefreshLayout it belongs to.
 */
package layout.listener;

import layout.api.RefreshLayout;

/**
 * 加载更多监听器
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
