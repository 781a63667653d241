/*
 * Wraps one text string as a Parcelable: writeToParcel writes the string and the Parcel
 * constructor, which CREATOR calls, reads it back, so AttributesBean can carry a typed list of
 * these items.
 */
package com.welnonia.mvp.model.entity.goodsinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributesItemBean implements Parcelable {
    private String text;

    public AttributesItemBean() {
    }

    protected AttributesItemBean(Parcel in) {
        text = in.readString();
    }

    public static final Creator<AttributesItemBean> CREATOR = new Creator<AttributesItemBean>() {
        @Override
        public AttributesItemBean createFromParcel(Parcel in) {
            return new AttributesItemBean(in);
        }

        @Override
        public AttributesItemBean[] newArray(int size) {
            return new AttributesItemBean[size];
        }
    };

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
    }
}
