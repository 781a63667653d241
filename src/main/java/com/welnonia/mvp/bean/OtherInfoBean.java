/*
 * Plain holder for one boolean, displaySubsity, which is false until set.
 */
package com.welnonia.mvp.bean;

public class OtherInfoBean {
    private boolean displaySubsity;

    public boolean isDisplaySubsity() {
        return displaySubsity;
    }

    public void setDisplaySubsity(boolean displaySubsity) {
        this.displaySubsity = displaySubsity;
    }
}
