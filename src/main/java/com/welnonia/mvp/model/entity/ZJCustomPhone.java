/*
 * Holds a code, a msg and one ResultBean carrying a phone string and an about_us string.
 */
package com.welnonia.mvp.model.entity;

public class ZJCustomPhone {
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
     * Returns null when result is absent, so guard before calling getPhone.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String phone;
        private String about_us;

        public String getPhone() {
            return phone;
        }

        public String getAbout_us() {
            return about_us;
        }
    }
}
