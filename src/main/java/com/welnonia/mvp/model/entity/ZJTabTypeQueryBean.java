/*
 * Holds a response listing entries with an id and a title, plus a selectFlag that only the caller
 * sets, so each entry carries selection state beside its loaded data.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJTabTypeQueryBean {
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
        private int id;
        private String title;
        /**
         * selectFlag starts false for every entry until setSelectFlag is called.
         */
        private boolean selectFlag;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }
}
