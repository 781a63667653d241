/*
 * Holds a city id and name, both set once by the constructor; toString returns the name, so a null
 * name yields null text.
 */
package com.welnonia.mvp.model.entity;

public class CityBean {
    private String id;
    private String name;

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    // the picker shows an item's toString()
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
