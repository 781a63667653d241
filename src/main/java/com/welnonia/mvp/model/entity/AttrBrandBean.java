/*
 * Pairs an attrs string with a brands string, both set once by the constructor and only read
 * afterwards.
 */
package com.welnonia.mvp.model.entity;

public class AttrBrandBean {
    private String attrs;
    private String brands;

    public AttrBrandBean(String attrs, String brands) {
        this.attrs = attrs;
        this.brands = brands;
    }

    public String getAttrs() {
        return attrs;
    }

    public String getBrands() {
        return brands;
    }
}
