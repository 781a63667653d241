/*
 * Holds an order status and a goods-off status for a response, each starting at a random value
 * unless a constructor or setter replaces it; the getters return whatever was last stored.
 */
package com.welnonia.mvp.model.RespBean;

public class ZJOptionalOrderResBean {

    /**
     * Defaults to a random status from 1 to 4.
     */
    private int orderStatus = (int)(1 + Math.random() * (4 - 1 + 1));

    /**
     * Defaults to a random status from 1 to 2.
     */
    private int goodsOffStatus = (int)(1 + Math.random() * (2 - 1 + 1));


    public ZJOptionalOrderResBean() {
    }

    /**
     * Only orderStatus is overwritten here, so goodsOffStatus keeps its random 1 or 2.
     */
    public ZJOptionalOrderResBean(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public ZJOptionalOrderResBean(int orderStatus, int goodsOffStatus) {
        this.orderStatus = orderStatus;
        this.goodsOffStatus = goodsOffStatus;
    }

    public int getGoodsOffStatus() {
        return goodsOffStatus;
    }

    public void setGoodsOffStatus(int goodsOffStatus) {
        this.goodsOffStatus = goodsOffStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
