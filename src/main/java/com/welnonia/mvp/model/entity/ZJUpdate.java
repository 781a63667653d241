/*
 * Holds a response whose single result carries a version string next to the code and message;
 * nothing here compares versions, and there are only getters.
 */
package com.welnonia.mvp.model.entity;

public class ZJUpdate {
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
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
