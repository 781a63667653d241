/*
 * Wraps one tabValue string as a Parcelable: writeToParcel writes it, and CREATOR rebuilds the
 * object through the Parcel constructor, which reads it back.
 */
package com.welnonia.mvp.model.entity.goodsinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoBean implements Parcelable {
    private String tabValue;

    /**
     * The no-argument constructor leaves tabValue null, and with no setter, the Parcel constructor
     * is the only place in this class that assigns it.
     */
    public GoodsInfoBean() {
    }

    protected GoodsInfoBean(Parcel in) {
        tabValue = in.readString();
    }

    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            return new GoodsInfoBean[size];
        }
    };

    public String getTabValue() {
        return tabValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tabValue);
    }
}
