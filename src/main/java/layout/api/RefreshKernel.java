package layout.api;

/**
 * 刷新布局交给 Header 和 Footer 的核心接口
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
