package layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import layout.constant.SpinnerStyle;
import layout.listener.OnStateChangedListener;

/**
 * 刷新Header和Footer共用的接口
 */
public interface RefreshInternal extends OnStateChangedListener{

    /**
     * 获取此视图
     */
    @NonNull View getView();

    /**
     * 获取变换的方式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     * @param primaryColors argb
     */
    void setPrimaryColors(int ... primaryColors);

    /**
     * 水平拖动
     * 一般与{@link #isSupportHorizontalDrag()}（return true）同时使用
     * @param percentX 水平拖动的百分比
     * @param offsetX 水平拖动的像素偏移量
     * @param offsetMax 水平最大偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     * @return 返回true将会调用{@link #onHorizontalDrag(float, int, int)}
     */
    boolean isSupportHorizontalDrag();

    /**
     * 开始动画<br/>
     * 可以启动动画或者其他耗时操作
     * @param refreshLayout RefreshLayout
     * @param headerHeight 标准高度
     * @param maxDragHeight 可以拉伸的最大高度
     */
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int maxDragHeight);

    /**
     * 刷新完成
     * @param refreshLayout RefreshLayout
     * @param success 是否成功
     * @return 完成动画的延迟时间
     */
    public int onFinish(RefreshLayout refreshLayout, boolean success);

    /**
     * 初始化
     * @param refreshKernel RefreshKernel
     * @param headerHeight 未乘拽系数的高：指基准高（或者假设 RefreshHeader.getView = wrap_content 时候的视图高度）
     * @param maxDragHeight 可以拉伸的最大高度
     */
    void onInitialized(RefreshKernel refreshKernel, int headerHeight, int maxDragHeight);
}
