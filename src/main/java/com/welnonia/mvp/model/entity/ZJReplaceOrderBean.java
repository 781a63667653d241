/*
 * Holds a response listing orders, each with an id, two integer statuses, a creation time string,
 * fee strings and a nested worker of which only the name is kept; getters are the only access.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJReplaceOrderBean {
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
        /**
         * worker is a nested object, so reading the name through getWorker() needs a null check
         * when no worker was assigned.
         */
        private WorkerBean worker;
        private int unread_status;
        private int workstatus;
        /**
         * created_at stays a raw string, and no date parsing happens here.
         */
        private String created_at;
        private String fee;
        private String materialsfee;

        public int getId() {
            return id;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public int getUnread_status() {
            return unread_status;
        }

        public int getWorkstatus() {
            return workstatus;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getFee() {
            return fee;
        }

        public String getMaterialsfee() {
            return materialsfee;
        }

        public static class WorkerBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
