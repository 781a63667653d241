/*
 * Holds a code, a msg and a single ResultBean carrying an id and an amount.
 */
package com.welnonia.mvp.model.entity;

public class ZJBuyOrderInfoBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * amount is a String, so arithmetic needs parsing and must handle null.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }
    }
}
