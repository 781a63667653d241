/*
 * RecyclerView adapter for one row layout over a list. onCreateViewHolder inflates that layout
 * into a ViewHolder. onBindViewHolder then attaches click handlers and calls the subclass's
 * convert to fill the row. The list can be swapped with setDatas.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * One-layout RecyclerView adapter: subclasses fill each row in convert. The item click listener gets
 * the row's position in this adapter's own list, also when it is wrapped with header rows.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * A null list is allowed and counts as no rows.
     */
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item and its position are captured when the row is bound. This inner position is
        // what the listener receives, even when a header wrapper shifts the adapter positions.
        final T t = mDatas.get(position);
        holder.getConvertView().setOnClickListener(v -> {
            // The listener field is read when the click happens, so a listener set after binding
            // still gets clicks.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, t, position);
        });
        // With no listener, the long click returns false and is left for other handlers.
        holder.getConvertView().setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, t, position));
        convert(holder, t);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public CommonAdapter<T> setDatas(List<T> datas) {
        mDatas = datas;
        // Swapping the list redraws every row, with no item-level animations.
        notifyDataSetChanged();
        return this;
    }
}
