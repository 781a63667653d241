/*
 * Holds a code, a message and a result, which carries a version string and a list of State
 * entries. No setters exist, so the fields keep their defaults unless set by reflection.
 */
package com.welnonia.mvp.model.entity;

import com.ralrifen.bean.State;
import java.util.List;

public class CityDataBean {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String version;
        /**
         * Stays null when never filled, so callers must check before iterating.
         */
        private List<State> data;

        public String getVersion() {
            return version;
        }

        public List<State> getData() {
            return data;
        }
    }
}
