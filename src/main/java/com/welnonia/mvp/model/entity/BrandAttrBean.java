/*
 * Holds one brand and attribute selection: brand beans, attribute beans, a vid string and chosen
 * attribute ids keyed by integer. The three collections are created once in the constructor, and
 * each collection setter refills them in place instead of replacing the reference.
 */
package com.welnonia.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BrandAttrBean {
    private List<OneTaoCanBrandBean.ResultBean.BrandBean> brandBeans;
    private List<AttrBean> attrBeans;
    private String vid;
    Map<Integer,String> selectAttrIds;

    public List<OneTaoCanBrandBean.ResultBean.BrandBean> getBrandBeans() {
        return brandBeans;
    }

    public void setBrandBeans(List<OneTaoCanBrandBean.ResultBean.BrandBean> brandBeans) {
        // Clears and then copies, so a list returned earlier by getBrandBeans shows the new
        // contents, and later edits to the argument do not reach this bean. A null argument makes
        // addAll throw.
        this.brandBeans.clear();
        this.brandBeans.addAll(brandBeans);
    }

    public List<AttrBean> getAttrBeans() {
        return attrBeans;
    }

    public void setAttrBeans(List<AttrBean> attrBeans) {
        this.attrBeans.clear();
        this.attrBeans.addAll(attrBeans);
    }

    public BrandAttrBean() {
        this.brandBeans = new ArrayList<>();
        this.attrBeans = new ArrayList<>();
        // TreeMap keeps keys in ascending order, so ids put as 3 then 1 iterate as 1 then 3.
        this.selectAttrIds = new TreeMap<>();
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Map<Integer, String> getSelectAttrIds() {
        return selectAttrIds;
    }

    public void setSelectAttrIds(Map<Integer, String> selectAttrIds) {
        this.selectAttrIds.clear();
        this.selectAttrIds.putAll(selectAttrIds);
    }
}
