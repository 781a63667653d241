/*
 * Holds a code, a msg and a list of entries, each with name, service, comment and avator strings
 * and a photos list of strings.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJNearbyPlantBean {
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
        private String service;
        private String comment;
        private String avator;
        private List<String> photos;

        public String getName() {
            return name;
        }

        public String getService() {
            return service;
        }

        public String getComment() {
            return comment;
        }

        public String getAvator() {
            return avator;
        }

        /**
         * Returns null, not an empty list, when an entry has no photos field, so check before
         * iterating.
         */
        public List<String> getPhotos() {
            return photos;
        }
    }
}
