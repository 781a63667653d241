package banner.listener;

/**
 * 轮播图点击监听，position 从 1 开始
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
