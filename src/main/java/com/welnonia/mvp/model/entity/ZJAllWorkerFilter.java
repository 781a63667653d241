/*
 * Holds a code, a msg and a list of ResultBean entries, each an id, a name and an ischeck flag
 * that callers can set.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJAllWorkerFilter {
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
        private String name;
        private boolean ischeck;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean ischeck() {
            return ischeck;
        }

        /**
         * This is the only setter here, so ischeck is the one value callers change; it is false
         * until set.
         */
        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
