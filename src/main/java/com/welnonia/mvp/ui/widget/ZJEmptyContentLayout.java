package com.welnonia.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps content given in the layout and switches between it and loading, empty and error views.
 * The content shows until one of the show methods is called.
 */
public class ZJEmptyContentLayout extends FrameLayout {
    private View loadingView, emptyView, errorView;

    public ZJEmptyContentLayout(Context context) {
        super(context);
    }

    public ZJEmptyContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZJEmptyContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZJEmptyContentLayout loadingView(View view) {
        loadingView = replace(loadingView, view);
        return this;
    }

    public ZJEmptyContentLayout emptyView(View view) {
        emptyView = replace(emptyView, view);
        return this;
    }

    public ZJEmptyContentLayout errorView(View view) {
        errorView = replace(errorView, view);
        return this;
    }

    private View replace(View old, View view) {
        if (old != null) removeView(old);
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /** Shows the given state view alone, or with null the content views. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
