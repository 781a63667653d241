/*
 * Pairs a list of AttributesBean with a list of StockGoodsBean, both fixed at construction.
 */
package com.welnonia.mvp.model.entity;

import com.welnonia.mvp.model.entity.goodsinfo.AttributesBean;
import com.welnonia.mvp.model.entity.goodsinfo.StockGoodsBean;
import java.util.List;

public class ZJGoodsAttrsBean {
    private List<AttributesBean> attributes;
    private List<StockGoodsBean> stockGoods;

    /**
     * Stores the two list references as passed, without copying or null checks, so later changes
     * to those lists show through the getters.
     */
    public ZJGoodsAttrsBean(List<AttributesBean> attributes, List<StockGoodsBean> stockGoods) {
        this.attributes = attributes;
        this.stockGoods = stockGoods;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public List<StockGoodsBean> getStockGoods() {
        return stockGoods;
    }
}
