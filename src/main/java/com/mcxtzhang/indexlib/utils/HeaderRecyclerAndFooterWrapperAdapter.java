/*
 * Wraps another adapter and puts header rows at positions 0 up to the header count minus 1. It
 * maps every other position to the inner adapter by subtracting that count. Header view types are
 * a large base plus the header's key, so onCreateViewHolder can tell them apart from inner types.
 * The inner adapter's view types must stay clear of that range.
 */
package com.mcxtzhang.indexlib.utils;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Puts header rows above a wrapped adapter. Each header has its own position, layout and data; the
 * subclass binds it in onBindHeaderHolder. Inner rows keep their own positions.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Large offset that keeps header view types away from the inner adapter's own types.
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private final SparseArrayCompat<Integer> mHeaderLayouts = new SparseArrayCompat<>();
    private final SparseArrayCompat<Object> mHeaderDatas = new SparseArrayCompat<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /** Sets (or replaces) the header at headerPos. */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Both arrays use the same key, so the same index in each refers to the same header. No
        // notify call is made here, so the list shows the change only after the caller notifies.
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderDatas.put(headerPos, data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // keyAt is taken in ascending key order, so the header at position p is the one with the
        // p-th smallest key. For example, headers set at keys 0 and 1 sit at positions 0 and 1.
        if (isHeader(position)) return BASE_ITEM_TYPE_HEADER + mHeaderLayouts.keyAt(position);
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Integer layout = mHeaderLayouts.get(viewType - BASE_ITEM_TYPE_HEADER);
        // A type matches a header only when it is in the header range and names a registered key;
        // anything else goes to the inner adapter.
        if (viewType >= BASE_ITEM_TYPE_HEADER && layout != null) {
            return ViewHolder.get(parent.getContext(), parent, layout);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The cast holds because header holders are built with ViewHolder.get above.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.valueAt(position), mHeaderDatas.valueAt(position));
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
