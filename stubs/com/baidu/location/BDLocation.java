// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from its callers here. A device: not rebuilt.
package com.baidu.location;

/** A fix: city and district, or, when the device could not locate, none and locType TypeCriteriaException. */
public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    private final String city;
    private final String district;

    BDLocation(String city, String district) {
        this.city = city;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getLocType() {
        return city == null ? TypeCriteriaException : TypeNetWorkLocation;
    }
}
