/*
 * Holds a code, a msg and a list of ResultBean entries, each an int id paired with its text.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJCancleResonBean {
    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null, not an empty list, when result was never set.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
