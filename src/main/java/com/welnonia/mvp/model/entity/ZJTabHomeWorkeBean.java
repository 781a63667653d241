/*
 * Holds a response listing entries of name, avator and user_id, all strings read through getters.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJTabHomeWorkeBean {
    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String avator;
        /**
         * user_id is a string here, so comparing it against numeric ids needs a conversion.
         */
        private String user_id;

        public String getName() {
            return name;
        }

        public String getAvator() {
            return avator;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
