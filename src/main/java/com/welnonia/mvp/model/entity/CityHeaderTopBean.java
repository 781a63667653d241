/*
 * Wraps one text value, and setTxt returns this so calls can be chained.
 */
package com.welnonia.mvp.model.entity;

public class CityHeaderTopBean {
    private String txt;

    public CityHeaderTopBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public CityHeaderTopBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
