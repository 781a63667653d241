/*
 * Holds a code, a msg and one ResultBean that carries two separate lists, app and comment, whose
 * entries share the same id and name shape but are distinct types.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJCommentWorkerBean {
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
        private List<AppBean> app;
        private List<CommentBean> comment;

        /**
         * app and comment are filled independently, so either may be null while the other is
         * present.
         */
        public List<AppBean> getApp() {
            return app;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class AppBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * CommentBean mirrors AppBean field for field, yet the two types are not interchangeable
         * in Java code.
         */
        public static class CommentBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
