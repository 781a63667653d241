package com.ralrifen.adapter;

import android.content.Context;

import java.util.List;

/** The city screens' name for the index library's one-layout adapter. */
public abstract class CommonAdapter<T> extends com.mcxtzhang.indexlib.utils.CommonAdapter<T> {
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
