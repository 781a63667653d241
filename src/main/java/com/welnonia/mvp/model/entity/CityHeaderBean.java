/*
 * Builds a header item for an indexed city list. It carries a list of ChildBeanX cities and two
 * separate tags. One tag is for the floating section header and the other is stored in the base
 * class as the index bar tag.
 */
package com.welnonia.mvp.model.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.ralrifen.bean.State;

import java.util.List;

public class CityHeaderBean extends BaseIndexPinyinBean {
    private List<State.ChildBeanX> cityList;
    private String suspensionTag;

    public CityHeaderBean(List<State.ChildBeanX> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        // The index bar tag goes to the base class, while the suspension tag is kept here, so the
        // two may differ.
        setBaseIndexTag(indexBarTag);
    }

    public List<State.ChildBeanX> getCityList() {
        return cityList;
    }

    @Override
    public String getTarget() {
        // No target text is supplied; the item relies on the tags it was given.
        return null;
    }

    // keeps the index tag given above instead of a pinyin letter
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
