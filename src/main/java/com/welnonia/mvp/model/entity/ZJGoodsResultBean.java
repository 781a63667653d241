/*
 * Holds a code, a msg and a list of goods entries with the same fields and nested TagBean as
 * ZJGoodsListBean: photo, shop_name, shop_id, link_id, tag, price and original_price.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJGoodsResultBean {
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
        private String photo;
        private String shop_name;
        private String shop_id;
        private String link_id;
        /**
         * Each entry's tag list holds TagBean objects with a single tag_name, and is null when
         * absent.
         */
        private List<TagBean> tag;
        /**
         * The two prices are doubles that default to 0.0, while the ids are Strings that default
         * to null.
         */
        private double price;
        private double original_price;

        public String getPhoto() {
            return photo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getLink_id() {
            return link_id;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
