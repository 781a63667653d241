/*
 * Holds a code, a msg and a list of goods entries, each with shop_name, photo, shop_id, link_id
 * and two prices; every field is read through getters only.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJBrandTypeGoodsBean {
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
        private String shop_name;
        private String photo;
        private String shop_id;
        private String link_id;
        /**
         * price and original_price are doubles, so they read 0.0 when never set, while the String
         * ids read null.
         */
        private double price;
        private double original_price;

        public String getShop_name() {
            return shop_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getLink_id() {
            return link_id;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }
    }
}
