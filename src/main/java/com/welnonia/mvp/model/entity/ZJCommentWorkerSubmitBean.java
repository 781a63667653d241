/*
 * Holds only a code and a msg; code is 0 until filled.
 */
package com.welnonia.mvp.model.entity;

public class ZJCommentWorkerSubmitBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
