/*
 * Holds a code, a message and a result whose only field is the string pic. Getters only, so result
 * and pic stay null when they are not filled.
 */
package com.welnonia.mvp.model.entity;

public class ZJAdBean {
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
        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
