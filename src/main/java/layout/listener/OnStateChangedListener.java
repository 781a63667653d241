/*
 * Single callback that receives a layout's old and new RefreshState when its state changes.
 */
package layout.listener;

import layout.api.RefreshLayout;
import layout.constant.RefreshState;

/**
 * 刷新状态改变监听器
 */
public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
