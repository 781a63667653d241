/*
 * Holds a response whose single result carries only an avator string, alongside the code and
 * message, all read through getters.
 */
package com.welnonia.mvp.model.entity;

public class ZJTabMineBean {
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
        private String avator;

        public String getAvator() {
            return avator;
        }
    }
}
