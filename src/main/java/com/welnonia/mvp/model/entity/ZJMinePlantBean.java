/*
 * Holds a code, a msg and a list of entries, each with a name, a time string and a photos list.
 */
package com.welnonia.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ZJMinePlantBean {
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
        private String time;
        /**
         * photos is declared as ArrayList, not List, so only an ArrayList or a subclass fits this
         * field.
         */
        private ArrayList<String> photos;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }
    }
}
