/*
 * Holds a response whose single result describes one worker. It has name, avator and comment
 * strings, a busy_status flag, workage and orders counts, a float star value and a list of
 * howner_labels strings, all read through getters.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJWorkerDetailBean {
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
        private String avator;
        private String comment;
        private boolean busy_status;
        private int workage;
        private int orders;
        /**
         * star is a float, so it keeps fractional values.
         */
        private float star;
        /**
         * howner_labels is null rather than empty when it is never assigned.
         */
        private List<String> howner_labels;

        public String getName() {
            return name;
        }

        public String getAvator() {
            return avator;
        }

        public String getComment() {
            return comment;
        }

        public boolean isBusy_status() {
            return busy_status;
        }

        public int getWorkage() {
            return workage;
        }

        public int getOrders() {
            return orders;
        }

        public float getStar() {
            return star;
        }

        public List<String> getHowner_labels() {
            return howner_labels;
        }
    }
}
