/*
 * Holds a code, a msg and a list of topic entries, each with title, intro, time, thumb, url and
 * share_icon strings and an int is_share.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJHotTopicBean {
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
        private String title;
        private String intro;
        /**
         * time is an unparsed String and url a plain String; neither is checked here.
         */
        private String time;
        private String thumb;
        private String url;
        private String share_icon;
        /**
         * is_share is an int, not a boolean, and reads 0 when absent.
         */
        private int is_share;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getTime() {
            return time;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public int getIs_share() {
            return is_share;
        }
    }
}
