/*
 * Holds a server response made of a numeric code, a message and a list of results, where each
 * result pairs a text with a list of photo strings; everything is read through getters.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJOtherOrderBean {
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
        private String case_content;
        private List<String> photos;

        public String getCase_content() {
            return case_content;
        }

        public List<String> getPhotos() {
            return photos;
        }
    }
}
