/*
 * Holds a response listing goods entries with original and discount prices, a shop name, a
 * picture, a link_id and a shop_sn, every one a string exposed by a getter.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJTabHomeGoodsBean {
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
         * Both prices are strings, so comparing them or computing a saving means parsing each one
         * first.
         */
        private String original_price;
        private String discount_price;
        private String shopname;
        private String pic;
        private String link_id;
        private String shop_sn;

        public String getOriginal_price() {
            return original_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getShopname() {
            return shopname;
        }

        public String getPic() {
            return pic;
        }

        public String getLink_id() {
            return link_id;
        }

        public String getShop_sn() {
            return shop_sn;
        }
    }
}
