/*
 * Shows one tag per adapter item inside a FlowLayout and keeps the set of selected positions.
 * setAdapter registers changeAdapter as the adapter's data-changed callback, so every
 * notifyDataChanged or setSelectedList call rebuilds all the children. Each adapter view is
 * wrapped in a TagView container whose child index equals its item position, and positions
 * pre-checked in the adapter are restored. Taps go to onTagClick, which updates mSelectedView
 * through setChecked according to max_select and hands the listener a copy of the set.
 */
package com.welnonia.mvp.ui.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.welnonia.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. Tapping a tag toggles its selection (with max_select 1 it
 * replaces the selected one; at the limit further tags are refused) and reports the selected
 * positions. A selected tag is checked and selected, so its drawables can show it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // A missing attribute gives -1. onTagClick treats any value of 0 or below as no limit.
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        // Registering changeAdapter as the callback lets the adapter rebuild this layout, and it
        // does so immediately below.
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Taps change only mSelectedView, never the adapter's list. So a rebuild brings the
        // selection back to the positions last given to setSelectedList and drops those picked by
        // tapping.
        mSelectedView.clear();
        TagAdapter<Object> adapter = (TagAdapter<Object>) mTagAdapter;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            MarginLayoutParams lp;
            // The container takes a copy of the tag view's own params, so its width, height and
            // margins apply within the flow. With no params, the tag gets wrap_content and 5dp
            // margins on every side, for example 10 px at density 2.
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams());
            } else if (tagView.getLayoutParams() != null) {
                lp = new MarginLayoutParams(tagView.getLayoutParams());
            } else {
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) (5 * density);
                lp.setMargins(m, m, m, m);
            }
            container.setLayoutParams(lp);
            // With duplicate parent state, the tag view's drawables follow the container's
            // checked, selected and pressed states. The container holds the click listener.
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(container);
            final int position = i;
            container.setOnClickListener(v -> onTagClick(position));
            // Only positions below getCount() are ever checked here, so stale pre-checked
            // positions are ignored. setChecked can use index i because the container was just
            // added as child i.
            if (adapter.getPreCheckedList().contains(i)) setChecked(i, true);
        }
    }

    private void setChecked(int position, boolean checked) {
        ((TagView) getChildAt(position)).setChecked(checked);
        if (checked) mSelectedView.add(position);
        else mSelectedView.remove(position);
    }

    private void onTagClick(int position) {
        if (mSelectedView.contains(position)) {
            setChecked(position, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            setChecked(mSelectedView.iterator().next(), false);
            setChecked(position, true);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            setChecked(position, true);
        }
        // The listener gets a copy, so changing it cannot alter mSelectedView.
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is requested for state_checked, which mergeDrawableStates writes
            // into.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                // The tag is also marked selected, so selectors keyed on state_selected react as
                // well as those on state_checked.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
