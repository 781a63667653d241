/*
 * Holds one item of a construction detail list. type and imgPaths are fixed at construction. time,
 * str, strDetail, timeImgRes and wokerName are filled afterwards through setters.
 */
package com.welnonia.mvp.model.RespBean;

import java.util.List;

public class ZJConstructionDetailResBean {
    private int type;
    private List<String> imgPaths;
    private String time;
    private String str;
    private String strDetail;
    private int timeImgRes;
    private String wokerName;

    /**
     * The other fields stay null or 0 until their setters run. The list is kept as given, not
     * copied, so later edits to it show through getImgPaths.
     */
    public ZJConstructionDetailResBean(int type, List<String> imgPaths) {
        this.type = type;
        this.imgPaths = imgPaths;
    }

    /**
     * No setter exists, so type is fixed for the object's life.
     */
    public int getType() {
        return type;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getStrDetail() {
        return strDetail;
    }

    public void setStrDetail(String strDetail) {
        this.strDetail = strDetail;
    }

    public int getTimeImgRes() {
        return timeImgRes;
    }

    public void setTimeImgRes(int timeImgRes) {
        this.timeImgRes = timeImgRes;
    }

    public String getWokerName() {
        return wokerName;
    }

    public void setWokerName(String wokerName) {
        this.wokerName = wokerName;
    }
}
