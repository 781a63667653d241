/*
 * Holds a code, a msg and a list of orders, each with an int id, a double total, an int zt and a
 * list of MaterialsBean lines. Each line keeps name, color, promprice, saleprice, amount and pic
 * as Strings, so totals cannot be recomputed from them without parsing.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJOptionalOrderBean {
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
         * total is a double that reads 0.0 when absent; nothing here checks it against the
         * materials lines.
         */
        private double total;
        /**
         * zt is an int and reads 0 when absent.
         */
        private int zt;
        private List<MaterialsBean> materials;

        public int getId() {
            return id;
        }

        public double getTotal() {
            return total;
        }

        public int getZt() {
            return zt;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public static class MaterialsBean {
            private String name;
            private String color;
            private String promprice;
            private String saleprice;
            private String amount;
            private String pic;

            public String getName() {
                return name;
            }

            public String getColor() {
                return color;
            }

            public String getPromprice() {
                return promprice;
            }

            public String getSaleprice() {
                return saleprice;
            }

            public String getAmount() {
                return amount;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
