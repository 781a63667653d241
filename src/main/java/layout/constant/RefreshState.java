/*
 * Names the phases of the layout. isHeader is true only for the four pull-down phases, not for
 * None or the footer phases.
 */
package layout.constant;

/**
 * 刷新布局的状态
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullToUpLoad, ReleaseToLoad, Loading, LoadFinish;

    public boolean isHeader() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == Refreshing || this == RefreshFinish;
    }
}
