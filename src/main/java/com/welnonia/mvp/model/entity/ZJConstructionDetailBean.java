/*
 * Holds a code, a msg and one ResultBean with an order's id, its type and payment status ints, its
 * fee figures and a list of MaterialsBean lines. fee and materialsfee are Strings, while the
 * feepay and materialsfee 30 and 70 values are doubles, so mixing them needs parsing. It carries a
 * subset of the fields in ZJConstructionDetail2Bean, plus the materials list.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJConstructionDetailBean {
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
        private int ordertype;
        private int paytype;
        private int paystatus;
        private String fee;
        private String materialsfee;
        private double feepay30;
        private double feepay70;
        private double materialsfee30;
        private double materialsfee70;
        private List<MaterialsBean> materials;

        public int getId() {
            return id;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public int getPaytype() {
            return paytype;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public String getFee() {
            return fee;
        }

        public String getMaterialsfee() {
            return materialsfee;
        }

        public double getFeepay30() {
            return feepay30;
        }

        public double getFeepay70() {
            return feepay70;
        }

        public double getMaterialsfee30() {
            return materialsfee30;
        }

        public double getMaterialsfee70() {
            return materialsfee70;
        }

        /**
         * Returns null, not an empty list, when materials is absent.
         */
        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        /**
         * Each MaterialsBean keeps name, price, measure and amount as Strings and pay30 and pay70
         * as doubles, so price and amount must be parsed before any math, and pay30 and pay70 read
         * 0.0 when absent.
         */
        public static class MaterialsBean {
            private String name;
            private String price;
            private String measure;
            private String amount;
            private double pay30;
            private double pay70;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getMeasure() {
                return measure;
            }

            public String getAmount() {
                return amount;
            }

            public double getPay30() {
                return pay30;
            }

            public double getPay70() {
                return pay70;
            }
        }
    }
}
