package com.welnonia.mvp.model.entity;

/**
 * Holds an int status, an error_code string, a data string and a result string, with getters only
 * and no setters.
 */
public class WebViewBean {
    private int status;
    private String error_code;
    private String data;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getError_code() {
        return error_code;
    }

    public String getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
