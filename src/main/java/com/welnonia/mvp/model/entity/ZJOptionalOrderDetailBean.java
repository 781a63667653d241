/*
 * Holds a code, a msg and one ResultBean describing a single order: the id, total, zt and
 * materials of ZJOptionalOrderBean plus paytype, timestamps, a cancel_reason and contact fields.
 * Its MaterialsBean has the same six String fields as the one in ZJOptionalOrderBean but is a
 * separate nested type, so lines cannot be passed between the two without copying.
 */
package com.welnonia.mvp.model.entity;

import java.util.List;

public class ZJOptionalOrderDetailBean {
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
        private double total;
        private int zt;
        /**
         * paytype and zt are ints that read 0 when absent.
         */
        private int paytype;
        /**
         * created_at, payedTime, arrivet_at and cancel_reason are unparsed Strings and read null
         * when absent.
         */
        private String created_at;
        private String payedTime;
        private String arrivet_at;
        private String cancel_reason;
        /**
         * linkman, tel and address are plain Strings with no format checks here.
         */
        private String linkman;
        private String tel;
        private String address;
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

        public int getPaytype() {
            return paytype;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPayedTime() {
            return payedTime;
        }

        public String getArrivet_at() {
            return arrivet_at;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        /**
         * promprice and saleprice are Strings, so any price math needs parsing and must handle
         * null.
         */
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
