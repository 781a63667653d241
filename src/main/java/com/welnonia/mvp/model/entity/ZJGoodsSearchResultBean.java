/*
 * Holds a code, a msg and a list of brand entries with brand_id, brand_name and a settable
 * selectFlag, the same shape as ZJBrandTypeBean.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJGoodsSearchResultBean {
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
        private int brand_id;
        private String brand_name;
        private boolean selectFlag;

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        /**
         * This is the only setter here; selectFlag is false until it is called.
         */
        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
