/*
 * Carries one selectable item: an int resource id, a text and a selected flag. All three are set
 * in the constructor and can be changed through setters.
 */
package com.welnonia.mvp.model.entity;

public class ZJPayItemBean {

    private int resid;
    private boolean isselect;
    private String restext;


    public ZJPayItemBean(int resid, boolean isselect, String restext) {
        this.resid = resid;
        this.isselect = isselect;
        this.restext = restext;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    /**
     * The getter takes the field's own name, so callers use isselect() and not isIsselect().
     */
    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getRestext() {
        return restext;
    }

    public void setRestext(String restext) {
        this.restext = restext;
    }

}
