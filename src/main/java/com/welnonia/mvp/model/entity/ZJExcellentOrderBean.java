/*
 * Holds a code, a msg and a list of ResultBean entries, each with name, service_type, detail,
 * created_time and avator strings plus a photos list.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJExcellentOrderBean {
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
        private String service_type;
        private String detail;
        private String created_time;
        private String avator;
        /**
         * photos is a nested list per entry and is null, not empty, when absent; created_time
         * likewise stays an unparsed String.
         */
        private List<String> photos;

        public String getName() {
            return name;
        }

        public String getService_type() {
            return service_type;
        }

        public String getDetail() {
            return detail;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getAvator() {
            return avator;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }
}
