package com.welnonia.mvp.ui.recyleradapter;

import android.content.Context;

import com.welnonia.mvp.model.RespBean.ZJConstructionDetailResBean;

import java.util.List;

/** ZJConstructionDetailAdapter under the (Context, List) constructor its fragment calls. */
public class ZJConstructionDetailAdapter2 extends ZJConstructionDetailAdapter {
    public ZJConstructionDetailAdapter2(Context context, List<ZJConstructionDetailResBean> infos) {
        super(infos);
    }
}
