/*
 * Shows the pull-down header's status text and reports when the header starts and stops moving.
 * onStateChanged first sets the text for the pull, release and refreshing phases. It then updates
 * a moving flag: the first header phase after rest calls onHeaderStartScoll, and the next None
 * calls onHeaderfinishScoll. onFinish writes the success or failure text before the base class
 * hides the spinner.
 */
package layout.header;

import android.content.Context;
import android.util.AttributeSet;

import layout.api.RefreshHeader;
import layout.api.RefreshLayout;
import layout.constant.RefreshState;
import layout.internal.ClassicsBase;

/**
 * 经典下拉头部：显示下拉状态文字；本项目加了头部移动开始/结束的监听
 */
public class ClassicsHeader extends ClassicsBase implements RefreshHeader {

    public static final String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static final String REFRESH_HEADER_FINISH = "刷新完成";
    public static final String REFRESH_HEADER_FAILED = "刷新失败";

    /** 头部开始移动和回到原位的监听 */
    public interface OnHeaderScollListener {
        void onHeaderStartScoll();

        void onHeaderfinishScoll();
    }

    private OnHeaderScollListener mScollListener;
    /**
     * True from the first header phase until the state next becomes None. It keeps each listener
     * call from repeating across the phases in between.
     */
    private boolean mScolling;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        // 60 dp minimum height, 10 dp more than the footer.
        super(context, attrs, 60, REFRESH_HEADER_PULLDOWN);
    }

    public void setOnHeaderScollListener(OnHeaderScollListener listener) {
        mScollListener = listener;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLDOWN);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            default:
                break;
        }
        // Example: PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, None calls
        // start once at the first state and finish once at None. A footer state never starts it.
        // The flag flips even when no listener is set.
        if (!mScolling && newState.isHeader()) {
            mScolling = true;
            if (mScollListener != null) mScollListener.onHeaderStartScoll();
        } else if (mScolling && newState == RefreshState.None) {
            mScolling = false;
            if (mScollListener != null) mScollListener.onHeaderfinishScoll();
        }
    }
}
