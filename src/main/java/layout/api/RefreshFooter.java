package layout.api;

/**
 * onPullingUp runs while the finger is still down and onPullReleasing after release; percent
 * passes 1 at footerHeight and can go above it because of the elastic overscroll.
 */
public interface RefreshFooter extends RefreshInternal {
    /**
     * 将历史数据标记为已经加载完成
     * @param isFinished 是否已经加载完成
     * @return 是否成功截断列表 （当列表不支持或者没有数据状态不等于成功时，不支持截断列表）
     */
    boolean setLoadmoreFinished(boolean isFinished);

    /**
     * 正在上拉（用户未释放）
     * @param percent         下拉的百分比  0 - percent - (footerHeight / maxDragHeight)  1  > 1(源数据 因为有弹性效果)
     * @param offset          下拉的像素偏移量 0 - offset - footerHeight - maxDragHeight
     * @param footerHeight    Footer标准高度（显示下拉高度>=footerHeight时，触发加载）
     * @param extendHeight    Footer变形之后的高度（请求数据时的视图高度）
     */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 正在下拉（用户已经释放）
     * @param percent         下拉的百分比  footerHeight - offset - maxDragHeight / footerHeight  1 > 1(源数据 因为有弹性效果)
     * @param offset          下拉的像素偏移量 footerHeight - offset - maxDragHeight - 0
     * @param footerHeight    Footer标准高度（显示下拉高度>=footerHeight时，触发加载）
     * @param extendHeight    Footer变形之后的高度（请求数据时的视图高度）
     */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);
}
