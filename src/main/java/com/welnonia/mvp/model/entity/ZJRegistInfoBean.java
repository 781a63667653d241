/*
 * Holds a response whose single result is a profile: a name, the province, city and area parts of
 * a location plus a street address, a mobile string and an integer sex, all read through getters.
 */
package com.welnonia.mvp.model.entity;

public class ZJRegistInfoBean {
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
        private String name;
        private String province;
        private String city;
        private String area;
        private String address;
        private String mobile;
        /**
         * sex is a primitive int, so a value that was never assigned reads as 0 rather than null.
         */
        private int sex;

        public String getName() {
            return name;
        }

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

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }
    }
}
