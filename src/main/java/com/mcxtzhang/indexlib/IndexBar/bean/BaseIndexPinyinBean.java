package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A row the IndexBar can sort and index: its tag is the first letter of the pinyin of getTarget(),
 * unless isNeedToPinyin() is false, in which case the tag set by setBaseIndexTag is kept.
 */
public abstract class BaseIndexPinyinBean {
    private transient String baseIndexTag;
    private transient String baseIndexPinyin;

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    /** The title drawn by SuspensionDecoration; the index tag unless overridden. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
