/*
 * Declares the controls a pull-to-refresh layout offers: switches for pulling down and loading
 * more, the header and footer views, the two listeners, and calls that end a refresh or a load or
 * start a load without a drag.
 */
package layout.api;

import layout.listener.OnLoadmoreListener;
import layout.listener.OnRefreshListener;

/**
 * 刷新布局的对外接口
 */
public interface RefreshLayout {
    /**
     * Each setter returns the layout, so several calls can be chained.
     */
    RefreshLayout setEnableRefresh(boolean enable);
    RefreshLayout setEnableLoadmore(boolean enable);
    /** 列表滚动到底部时自动加载更多 */
    RefreshLayout setEnableAutoLoadmore(boolean enable);
    /** 列表不满一页时是否也能上拉加载 */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);
    RefreshLayout setRefreshHeader(RefreshHeader header);
    RefreshLayout setRefreshFooter(RefreshFooter footer);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadmore();
    /** 不拖动直接开始加载，返回是否开始 */
    boolean autoLoadmore();
}
