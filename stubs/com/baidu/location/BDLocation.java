// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from its callers here. A device: not rebuilt.
package com.baidu.location;

/** A fix: city and district, or, when the device could not locate, none. */
public class BDLocation {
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
}
