/*
 * Holds a response listing banner entries. Each entry has an integer type, two URL strings (url
 * and news_url), title, intro, share_icon, link_id and thumb strings, and goods_id and is_share
 * integers, with getters as the only access.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJTabHomeBannerBean {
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
        /**
         * type is a plain int with no named constants in this class, so the meaning of each value
         * is decided wherever it is read.
         */
        private int type;
        private String url;
        private String news_url;
        private String title;
        private String intro;
        private String share_icon;
        private String link_id;
        private String thumb;
        /**
         * goods_id and is_share both read as 0 when never assigned.
         */
        private int goods_id;
        private int is_share;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getNews_url() {
            return news_url;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public String getLink_id() {
            return link_id;
        }

        public String getThumb() {
            return thumb;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getIs_share() {
            return is_share;
        }
    }
}
