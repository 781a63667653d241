/*
 * Wraps a content view with a refresh header above it and a load-more footer below it, and moves
 * all of them by one shared vertical offset, mSpinner. On the first move past the touch slop,
 * dispatchTouchEvent decides whether the gesture is a pull-down, with the content at its top, or a
 * pull-up, with the content at its bottom. It then cancels the touch for the children and feeds
 * the offset to onDrag, which sets the pull or release state by comparing the offset with the
 * header or footer height. On release, onRelease either starts refreshing or loading, parking the
 * offset at the header height or at minus the footer height and calling the listener, or animates
 * back to zero. finishRefresh and finishLoadmore return the state to None through RefreshFinish or
 * LoadFinish, and setState forwards every change to the header and footer.
 */
package layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import java.util.LinkedList;

import layout.api.RefreshFooter;
import layout.api.RefreshHeader;
import layout.api.RefreshInternal;
import layout.api.RefreshKernel;
import layout.api.RefreshLayout;
import layout.constant.RefreshState;
import layout.footer.ClassicsFooter;
import layout.header.ClassicsHeader;
import layout.listener.OnLoadmoreListener;
import layout.listener.OnRefreshListener;
import layout.util.DensityUtil;

/**
 * 下拉刷新、上拉加载布局：包裹一个内容视图（RecyclerView 等），上方是 Header，下方是 Footer。
 * 内容不能再向上滚动时下拉超过 Header 高度并松手即刷新；不能再向下滚动时上拉超过 Footer 高度并松手即加载。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Finger travel is halved: a 200 px drag moves the views 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The offset is capped at three times the header or footer height.
     */
    private static final int MAX_DRAG_TIMES = 3;
    private static final int ANIM_DURATION = 250;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull = false;

    /**
     * New drags and autoLoadmore start only while the state is None.
     */
    private RefreshState mState = RefreshState.None;
    /**
     * Positive means pulled down and negative means pulled up. The value is applied as
     * translationY to every child.
     */
    private int mSpinner;
    private float mDownY;
    /** 1 下拉中，-1 上拉中，0 未拖动 */
    private int mPullDirection;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    /**
     * The kernel handed to the header and footer is a lambda returning this layout.
     */
    private final RefreshKernel mKernel = () -> this;

    private final RecyclerView.OnScrollListener mAutoLoad = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Auto load fires on a downward scroll that reaches the end of the list. autoLoadmore
            // refuses unless the state is None, so repeated scroll callbacks cannot start a second
            // load.
            if (dy > 0 && mEnableAutoLoadmore && !rv.canScrollVertically(1)) autoLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first header and the first footer found are adopted. Any later ones are not
        // edges, so they are treated like content.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) v;
                // During inflation nothing is measured yet, so these heights are normally the 60dp
                // and 50dp fallbacks from headerHeight and footerHeight.
                mHeader.onInitialized(mKernel, headerHeight(), MAX_DRAG_TIMES * headerHeight());
            } else if (v instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) v;
                mFooter.onInitialized(mKernel, footerHeight(), MAX_DRAG_TIMES * footerHeight());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The classic header and footer are added only when none was inflated or set before
        // attaching.
        if (mHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        View content = content();
        View scrollable = content == null ? null : findScrollable(content);
        // Removing the listener before adding it keeps repeated attaches from registering it
        // twice.
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).removeOnScrollListener(mAutoLoad);
            ((RecyclerView) scrollable).addOnScrollListener(mAutoLoad);
        }
    }

    // ------------------------------------------------------------------ setters

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        // The old edge view leaves the layout before the new one is attached.
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        if (header != null) {
            attach(header);
            header.onInitialized(mKernel, headerHeight(), MAX_DRAG_TIMES * headerHeight());
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        if (footer != null) {
            attach(footer);
            footer.onInitialized(mKernel, footerHeight(), MAX_DRAG_TIMES * footerHeight());
        }
        return this;
    }

    private void attach(RefreshInternal internal) {
        View v = internal.getView();
        // The view is detached from any previous parent first, since addView throws for a view
        // that still has a parent.
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // A new edge view starts at the current offset so it lines up with the other children.
        v.setTranslationY(mSpinner);
        addView(v);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ refresh / load

    @Override
    public boolean autoLoadmore() {
        // Returns false and does nothing while busy, when load-more is disabled or when there is
        // no footer.
        if (mState != RefreshState.None || !mEnableLoadmore || mFooter == null) return false;
        startLoadmore();
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        // The refresh offset holds the header fully in view until finishRefresh.
        animSpinner(headerHeight(), null);
        mHeader.onStartAnimator(this, headerHeight(), MAX_DRAG_TIMES * headerHeight());
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        // A negative offset lifts the content so the footer shows below it.
        animSpinner(-footerHeight(), null);
        mFooter.onStartAnimator(this, footerHeight(), MAX_DRAG_TIMES * footerHeight());
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            // The value returned by onFinish is used as the delay in milliseconds before the
            // header retracts.
            int delay = mHeader == null ? 0 : mHeader.onFinish(this, true);
            postDelayed(() -> {
                // The header retracts only if nothing moved the state away from RefreshFinish
                // during the delay.
                if (mState == RefreshState.RefreshFinish) animSpinner(0, () -> setState(RefreshState.None));
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = mFooter == null ? 0 : mFooter.onFinish(this, true);
            postDelayed(() -> {
                if (mState != RefreshState.LoadFinish) return;
                View content = content();
                View s = content == null ? null : findScrollable(content);
                // When the content can still scroll down after loading, it is scrolled by the
                // footer height while the offset jumps to 0. The two cancel out on screen.
                // Example: with a 50 px footer, mSpinner is -50, the content scrolls 50 px up and
                // the translation drops to 0, so new items fill the footer's place.
                if (s != null && s.canScrollVertically(1)) {
                    // 新数据已到：内容向上滚动 Footer 的高度，直接接上新的条目
                    if (s instanceof AbsListView) ((AbsListView) s).scrollListBy(-mSpinner);
                    else s.scrollBy(0, -mSpinner);
                    // Any running animation is stopped first so it cannot move the views back
                    // after the jump.
                    cancelAnimator();
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                } else {
                    animSpinner(0, () -> setState(RefreshState.None));
                }
            }, delay);
        }
        return this;
    }

    private void setState(RefreshState state) {
        // Repeated states are dropped, since onDrag sets a state on every move and the header and
        // footer should hear only real changes.
        if (mState == state) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = content();
        if (content == null || !isEnabled()) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mPullDirection = 0;
                // ACTION_DOWN always reaches the children, and returning true keeps this layout
                // receiving the gesture even if no child consumed it.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                // The direction is chosen once per gesture and only while idle.
                if (mPullDirection == 0 && mState == RefreshState.None) {
                    View s = findScrollable(content);
                    // A pull-down needs the content to be unable to scroll further up.
                    if (dy > mTouchSlop && mEnableRefresh && mHeader != null && !s.canScrollVertically(-1)) {
                        mPullDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadmore && mFooter != null && !s.canScrollVertically(1)
                            && (mEnableLoadmoreWhenContentNotFull || s.canScrollVertically(-1))) {
                        // Content too short to scroll cannot scroll up either, so a pull-up on it
                        // needs mEnableLoadmoreWhenContentNotFull.
                        mPullDirection = -1;
                    }
                    if (mPullDirection != 0) {
                        // Once the layout takes the drag, children get a CANCEL copy, which ends
                        // any press or scroll they had started.
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // The origin resets so the offset grows from 0 instead of jumping by the
                        // slop already travelled.
                        mDownY = e.getY();
                        dy = 0;
                    }
                }
                if (mPullDirection != 0) {
                    // Later moves are consumed here and never reach the children.
                    onDrag(dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel end a drag only when one was taken over; otherwise they pass to
                // the children.
                if (mPullDirection != 0) {
                    mPullDirection = 0;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onDrag(float dy) {
        // Example: with a 100 px header, a 250 px drag gives 125, which is at least 100, so the
        // state is ReleaseToRefresh. A 700 px drag gives 350, which is capped at 300.
        int s = (int) (dy * DRAG_RATE);
        if (mPullDirection > 0) {
            int h = headerHeight();
            // Clamping at 0 stops a pull-down that reverses past its start from showing the
            // footer.
            s = Math.max(0, Math.min(s, MAX_DRAG_TIMES * h));
            setState(s >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            int h = footerHeight();
            // This mirrors the header case with negative values. Example: with a 50 px footer, a
            // drag of -120 gives -60, and 60 ≥ 50 means ReleaseToLoad.
            s = Math.min(0, Math.max(s, -MAX_DRAG_TIMES * h));
            setState(-s >= h ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
        // Stopping any animation keeps it from fighting the finger.
        cancelAnimator();
        moveSpinner(s, true);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            // A release before the threshold, still in a pull state, animates back to 0 and then
            // returns to None.
            animSpinner(0, () -> setState(RefreshState.None));
        }
    }

    // ------------------------------------------------------------------ spinner

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        // Every child, content included, is shifted only by translation, and layout positions stay
        // unchanged.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
        // At an offset of 0 both the header and the footer are told, each with a percent of 0.
        if (mHeader != null && spinner >= 0) {
            int h = headerHeight();
            // The percent is 1 when the offset equals the height, and it can reach 3 at the drag
            // limit.
            float percent = spinner * 1f / h;
            if (dragging) mHeader.onPullingDown(percent, spinner, h, MAX_DRAG_TIMES * h);
            else mHeader.onReleasing(percent, spinner, h, MAX_DRAG_TIMES * h);
        }
        if (mFooter != null && spinner <= 0) {
            int h = footerHeight();
            float percent = -spinner * 1f / h;
            if (dragging) mFooter.onPullingUp(percent, -spinner, h, MAX_DRAG_TIMES * h);
            else mFooter.onPullReleasing(percent, -spinner, h, MAX_DRAG_TIMES * h);
        }
    }

    private void cancelAnimator() {
        // The field is cleared before cancel() because cancel fires onAnimationEnd. The mAnimator
        // != a check there then skips the final move and the end action, so a cancelled animation
        // never runs them.
        ValueAnimator old = mAnimator;
        mAnimator = null;
        if (old != null) old.cancel();
    }

    private void animSpinner(int to, Runnable end) {
        cancelAnimator();
        // Already at the target, the end action runs at once with no animation, for example on a
        // release exactly at 0.
        if (mSpinner == to) {
            if (end != null) end.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to).setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> {
            // Updates from an animation that has been replaced are ignored.
            if (mAnimator == a) moveSpinner((int) a.getAnimatedValue(), false);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (mAnimator != a) return;
                mAnimator = null;
                moveSpinner(to, false);
                if (end != null) end.run();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private int headerHeight() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        // A height of 0, which is the case before measuring, falls back to 60dp.
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        // The footer falls back to 50dp in the same way.
        return h > 0 ? h : DensityUtil.dp2px(50);
    }

    // ------------------------------------------------------------------ children

    private boolean isEdge(View v) {
        // Edges are recognised by view identity, not by type.
        return (mHeader != null && v == mHeader.getView()) || (mFooter != null && v == mFooter.getView());
    }

    /** 第一个既不是 Header 也不是 Footer 的子视图 */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEdge(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    /** 内容里第一个可见的可滚动视图（整个在屏幕外的不算，如 ViewPager 未显示的页），没有则是内容本身 */
    private static View findScrollable(View root) {
        LinkedList<View> queue = new LinkedList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            // The search is breadth-first, so the shallowest match wins. Invisible views, and
            // views that are laid out but have no visible part, are skipped. Views not yet laid
            // out are still searched.
            if (v.getVisibility() != VISIBLE || v.isLaidOut() && !v.getLocalVisibleRect(new Rect())) continue;
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        // With no match the root is used. A plain view reports it cannot scroll either way, so
        // pulling down is always allowed on it.
        return root;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Only content sizes the layout, so the header and footer never change its measured
            // size.
            if (c.getVisibility() == GONE || isEdge(c)) continue;
            measureChildWithMargins(c, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            maxW = Math.max(maxW, c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxH = Math.max(maxH, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int w = resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        // Edges get the inner width exactly. A positive height in their params is used exactly;
        // wrap_content and match_parent are negative, so those edges are measured unspecified at
        // their natural height.
        int inner = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE || !isEdge(c)) continue;
            int lh = c.getLayoutParams().height;
            c.measure(inner, lh > 0 ? MeasureSpec.makeMeasureSpec(lh, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int cw = c.getMeasuredWidth(), ch = c.getMeasuredHeight();
            if (mHeader != null && c == mHeader.getView()) {
                // The header sits just above the top padding and the footer just below the bottom
                // padding. Both start outside the content area and show only when the offset
                // translates them in.
                c.layout(left, top - ch, left + cw, top);
            } else if (mFooter != null && c == mFooter.getView()) {
                c.layout(left, bottom, left + cw, bottom + ch);
            } else {
                // Content is placed at the top left plus its margins, with no gravity.
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                int x = left + lp.leftMargin, y = top + lp.topMargin;
                c.layout(x, y, x + cw, y + ch);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout by default.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
