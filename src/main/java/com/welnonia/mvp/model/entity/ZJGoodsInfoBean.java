/*
 * Holds a code, a msg and a GoodInfoData result, with getters only.
 */
package com.welnonia.mvp.model.entity;

import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;

public class ZJGoodsInfoBean {
    private int code;
    private String msg;
    private GoodInfoData result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when result is absent.
     */
    public GoodInfoData getResult() {
        return result;
    }
}
