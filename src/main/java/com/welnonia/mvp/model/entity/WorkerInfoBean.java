/*
 * Holds a code, a message and a ResultData record. The record carries avator, name, workage,
 * busyStatus, star, hownerLabels, workerType, comment and workerShareUrl, all readable only
 * through getters.
 */
package com.welnonia.mvp.model.entity;

public class WorkerInfoBean {
    private int code;
    private String msg;
    private ResultData result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultData getResult() {
        return result;
    }

    public static class ResultData {
        private String avator;
        private String name;
        private String workage;
        private boolean busyStatus;
        /**
         * star is text rather than a number, so it must be parsed before any numeric use.
         */
        private String star;
        /**
         * A worker with no labels leaves this null rather than an empty array.
         */
        private String[] hownerLabels;
        private String workerType;
        private String comment;
        private String workerShareUrl;

        public String getAvator() {
            return avator;
        }

        public String getName() {
            return name;
        }

        public String getWorkage() {
            return workage;
        }

        public boolean isBusyStatus() {
            return busyStatus;
        }

        public String getStar() {
            return star;
        }

        /**
         * Returns the stored array itself, so a caller's changes alter this object.
         */
        public String[] getHownerLabels() {
            return hownerLabels;
        }

        public String getWorkerType() {
            return workerType;
        }

        public String getComment() {
            return comment;
        }

        public String getWorkerShareUrl() {
            return workerShareUrl;
        }
    }
}
