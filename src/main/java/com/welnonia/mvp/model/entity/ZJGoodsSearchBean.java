/*
 * Holds a code, a msg and a list of ResultBean filter groups, each with a value, a type and a list
 * of OptionsBean choices that pair a value with an attr_id. allCliclk and clear are the only
 * fields with setters, so they are the state callers change.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJGoodsSearchBean {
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
        private String value;
        private String type;
        private List<OptionsBean> options;
        /**
         * Both flags start false until their setters are called.
         */
        private boolean allCliclk;
        private boolean clear;

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public boolean isAllCliclk() {
            return allCliclk;
        }

        public void setAllCliclk(boolean allCliclk) {
            this.allCliclk = allCliclk;
        }

        public boolean isClear() {
            return clear;
        }

        public void setClear(boolean clear) {
            this.clear = clear;
        }

        public static class OptionsBean {
            private String value;
            /**
             * attr_id is an int, so an option without one reads 0.
             */
            private int attr_id;

            public String getValue() {
                return value;
            }

            public int getAttr_id() {
                return attr_id;
            }
        }
    }
}
