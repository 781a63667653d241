/*
 * Holds a code, a message and a list of worker records with id, name, avator, intro, workages, a
 * float star and a busy_status flag, all exposed through getters only.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJAllWorkerBean {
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
        private String id;
        private String name;
        private String avator;
        private String intro;
        private String workages;
        /**
         * star is a float here, whereas WorkerInfoBean keeps star as a string.
         */
        private float star;
        /**
         * Defaults to false when never set.
         */
        private boolean busy_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvator() {
            return avator;
        }

        public String getIntro() {
            return intro;
        }

        public String getWorkages() {
            return workages;
        }

        public float getStar() {
            return star;
        }

        public boolean isBusy_status() {
            return busy_status;
        }
    }
}
