/*
 * Holds a code, a msg and one ResultBean with the full state of a single order: int status fields,
 * time strings, a list of ImgsBean photo batches, a WorkerBean and a set of money fields. Money is
 * split across types: mnyPayed and the feepay and materialsfee 30 and 70 values are doubles, while
 * fee, materialsfee and the sale_amount values are Strings. All fields are read through getters
 * only, so nothing in this class computes or cross-checks the totals.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJConstructionDetail2Bean {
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
        private int id;
        /**
         * ordertype, workstatus, paytype, paystatus and payer are plain ints, so an absent value
         * reads as 0 and cannot be told apart from a real 0.
         */
        private int ordertype;
        private int workstatus;
        private int paytype;
        private int paystatus;
        private int payer;
        /**
         * The time fields are kept as Strings as received; they are null when absent, and any date
         * handling must parse them.
         */
        private String acceptTime;
        private String finishTime;
        private String express_time;
        private String express_number;
        private List<ImgsBean> imgs2;
        private WorkerBean worker;
        /**
         * mnyPayed is a double and reads 0.0 when absent, whereas fee and materialsfee below are
         * Strings that read null.
         */
        private double mnyPayed;
        private String fee;
        private String materialsfee;
        /**
         * sale_amount, sale_amount30 and sale_amount70 are Strings, unlike the double feepay30 and
         * feepay70, so combining them needs parsing.
         */
        private String sale_amount;
        private String sale_amount30;
        private String sale_amount70;
        private double feepay30;
        private double materialsfee30;
        private double feepay70;
        private double materialsfee70;
        private String comment;
        private String comment_time;
        /**
         * comment_star is an int and reads 0 when no rating is present, while comment and
         * comment_time read null.
         */
        private int comment_star;
        private String cancel_source;
        private String cancel_reason;

        public int getId() {
            return id;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public int getWorkstatus() {
            return workstatus;
        }

        public int getPaytype() {
            return paytype;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public int getPayer() {
            return payer;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getExpress_time() {
            return express_time;
        }

        public String getExpress_number() {
            return express_number;
        }

        public List<ImgsBean> getImgs2() {
            return imgs2;
        }

        public WorkerBean getWorker() {
            return worker;
        }

        public double getMnyPayed() {
            return mnyPayed;
        }

        public String getFee() {
            return fee;
        }

        public String getMaterialsfee() {
            return materialsfee;
        }

        public String getSale_amount() {
            return sale_amount;
        }

        public String getSale_amount30() {
            return sale_amount30;
        }

        public String getSale_amount70() {
            return sale_amount70;
        }

        public double getFeepay30() {
            return feepay30;
        }

        public double getMaterialsfee30() {
            return materialsfee30;
        }

        public double getFeepay70() {
            return feepay70;
        }

        public double getMaterialsfee70() {
            return materialsfee70;
        }

        public String getComment() {
            return comment;
        }

        public String getComment_time() {
            return comment_time;
        }

        public int getComment_star() {
            return comment_star;
        }

        public String getCancel_source() {
            return cancel_source;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        /**
         * Each ImgsBean is one batch: a photos list plus the engineer and created_at strings that
         * go with it.
         */
        public static class ImgsBean {
            private List<String> photos;
            private String engineer;
            private String created_at;

            public List<String> getPhotos() {
                return photos;
            }

            public String getEngineer() {
                return engineer;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        /**
         * WorkerBean holds only an id and a name; getWorker returns null when worker is absent.
         */
        public static class WorkerBean {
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
