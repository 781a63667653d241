/*
 * Holds a response whose single result carries an access_token string, alongside the usual code
 * and message, all read through getters.
 */
package com.welnonia.mvp.model.entity;

public class ZJSplashBean {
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
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
