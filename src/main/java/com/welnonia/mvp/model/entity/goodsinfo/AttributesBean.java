/*
 * Holds a named tab with a list of AttributesItemBean entries and makes both parcelable so they
 * can be passed in a Parcel. writeToParcel writes the name and then the typed list. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.welnonia.mvp.model.entity.goodsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttributesBean implements Parcelable {
    private String tabName;
    private List<AttributesItemBean> attributesItem;

    public AttributesBean() {
    }

    protected AttributesBean(Parcel in) {
        tabName = in.readString();
        // The item list is rebuilt with AttributesItemBean.CREATOR; a list written as null comes
        // back null here.
        attributesItem = in.createTypedArrayList(AttributesItemBean.CREATOR);
    }

    public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
        @Override
        public AttributesBean createFromParcel(Parcel in) {
            return new AttributesBean(in);
        }

        @Override
        public AttributesBean[] newArray(int size) {
            return new AttributesBean[size];
        }
    };

    public String getTabName() {
        return tabName;
    }

    public List<AttributesItemBean> getAttributesItem() {
        return attributesItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tabName);
        parcel.writeTypedList(attributesItem);
    }
}
