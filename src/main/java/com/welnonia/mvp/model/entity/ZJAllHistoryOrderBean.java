/*
 * Holds a code, a message and a list of records. Each record has a howner with name and photo, an
 * rtype string, a comment and a list of image entries, each entry holding one photo string.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJAllHistoryOrderBean {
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
        private HownerBean howner;
        private String rtype;
        private String comment;
        /**
         * Each image string sits inside its own ImgsBean, so collecting the photo strings takes a
         * pass over this list; the list is null when unset.
         */
        private List<ImgsBean> imgs;

        public HownerBean getHowner() {
            return howner;
        }

        public String getRtype() {
            return rtype;
        }

        public String getComment() {
            return comment;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class HownerBean {
            private String name;
            private String photo;

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }

        public static class ImgsBean {
            private String photo;

            public String getPhoto() {
                return photo;
            }
        }
    }
}
