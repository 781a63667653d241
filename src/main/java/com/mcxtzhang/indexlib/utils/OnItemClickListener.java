/*
 * Generic callback for item click and long click, given the parent, view, item and position.
 */
package com.mcxtzhang.indexlib.utils;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

     boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
