/*
 * Holds a code, a msg and one ResultBean carrying an address as four strings: province, city, area
 * and address.
 */
package com.welnonia.mvp.model.entity;

public class ZJNetMultiEditBean {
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

    /**
     * Unlike ZJLoginBean, this ResultBean has no numeric region ids, only the four name strings.
     */
    public static class ResultBean {
        private String province;
        private String city;
        private String area;
        private String address;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
