package com.welnonia.mvp.model.RespBean;

public class ZJReplaceOrderResBean {

    /**
     * Defaults to a random status from 1 to 5.
     */
    private int orderStatus = (int)(1 + Math.random() * (5 - 1 + 1));

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * No range check is made; any int replaces the default from 1 to 5.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
