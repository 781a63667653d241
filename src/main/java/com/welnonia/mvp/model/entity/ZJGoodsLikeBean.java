/*
 * Holds a code, a msg and a list of ResultBean entries, each with name, price, pic, shop_sn and
 * link_id strings.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJGoodsLikeBean {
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
        /**
         * price is a String here, unlike the double price in ZJGoodsListBean, so it must be parsed
         * for any comparison or sum.
         */
        private String price;
        private String pic;
        private String shop_sn;
        private String link_id;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }

        public String getShop_sn() {
            return shop_sn;
        }

        public String getLink_id() {
            return link_id;
        }
    }
}
