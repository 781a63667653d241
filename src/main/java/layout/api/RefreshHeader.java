package layout.api;

/**
 * onPullingDown runs before release and onReleasing after it; percent grows with offset from 0 and
 * may go past 1.
 */
public interface RefreshHeader extends RefreshInternal {
    /**
     * 准备刷新（用户不可感觉的）
     * @param percent         下拉的百分比  0 - 1 - percent
     * @param offset          下拉的像素偏移量 0 - offset
     * @param headerHeight    标准高度
     * @param maxDragHeight   下拉最大的高度
     */
    void onPullingDown(float percent, int offset, int headerHeight, int maxDragHeight);

    /**
     * 正在下拉（用户已经释放）
     * @param percent         下拉的百分比  0 - 1 - percent
     * @param offset          下拉的像素偏移量 0 - offset
     * @param headerHeight    标准高度
     * @param maxDragHeight   下拉最大的高度
     */
    void onReleasing(float percent, int offset, int headerHeight, int maxDragHeight);
}
