/*
 * Single refresh callback; it receives the RefreshLayout it belongs to.
 */
package layout.listener;

import layout.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
