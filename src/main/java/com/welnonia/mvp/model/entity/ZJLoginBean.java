/*
 * Holds a code, a msg and one ResultBean with a user's profile: user_id, white_domain, avator,
 * nickname, address parts as names and as int ids, a sex value and a login_once flag.
 */
package com.welnonia.mvp.model.entity;

public class ZJLoginBean {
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
        private String user_id;
        private String white_domain;
        private String avator;
        private String nickname;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * sex is a boxed Integer, unlike the int ids, so it can be null; unboxing it into an int
         * when it is absent throws NullPointerException.
         */
        private Integer sex;
        /**
         * area_id, city_id and province_id are ints that read 0 when absent, while the name
         * strings province, city and area read null.
         */
        private int area_id;
        private int city_id;
        private int province_id;
        private boolean login_once;

        public String getUser_id() {
            return user_id;
        }

        public String getWhite_domain() {
            return white_domain;
        }

        public String getAvator() {
            return avator;
        }

        public String getNickname() {
            return nickname;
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

        public Integer getSex() {
            return sex;
        }

        public int getArea_id() {
            return area_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public int getProvince_id() {
            return province_id;
        }

        public boolean isLogin_once() {
            return login_once;
        }
    }
}
