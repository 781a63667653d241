package com.ralrifen.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** A header row of city names: its title is the section title, its tag the index bar entry. */
public class HeadBean extends BaseIndexPinyinBean {
    private List<String> cityList;
    private final String title;

    public HeadBean(List<String> cityList, String title, String indexTag) {
        this.cityList = cityList;
        this.title = title;
        setBaseIndexTag(indexTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        return title;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return title;
    }
}
