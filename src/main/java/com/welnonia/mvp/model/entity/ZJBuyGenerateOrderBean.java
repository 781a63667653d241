/*
 * Holds a code, a msg and a single ResultBean whose only field is trade_sn.
 */
package com.welnonia.mvp.model.entity;

public class ZJBuyGenerateOrderBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when result was never set, so check it before reading trade_sn.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String trade_sn;

        public String getTrade_sn() {
            return trade_sn;
        }
    }
}
