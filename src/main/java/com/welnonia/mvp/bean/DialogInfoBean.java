/*
 * Carries a dialog's message, cancel and confirm labels, an int and a cancellable flag as a
 * Parcelable, so the whole set can be put in an Intent or Bundle and rebuilt on the other side.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what Android calls to rebuild the object.
 */
package com.welnonia.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogInfoBean implements Parcelable {
    private String dialogMsg;
    private String cancleShowTxt;
    private String confirmShowTxt;
    private int isConfirmAndCancel;
    private boolean cancleAble;

    public String getDialogMsg() {
        return dialogMsg;
    }

    public void setDialogMsg(String dialogMsg) {
        this.dialogMsg = dialogMsg;
    }

    public String getCancleShowTxt() {
        return cancleShowTxt;
    }

    public void setCancleShowTxt(String cancleShowTxt) {
        this.cancleShowTxt = cancleShowTxt;
    }

    public String getConfirmShowTxt() {
        return confirmShowTxt;
    }

    public void setConfirmShowTxt(String confirmShowTxt) {
        this.confirmShowTxt = confirmShowTxt;
    }

    public int getIsConfirmAndCancel() {
        return isConfirmAndCancel;
    }

    public void setIsConfirmAndCancel(int isConfirmAndCancel) {
        this.isConfirmAndCancel = isConfirmAndCancel;
    }


    public boolean isCancleAble() {
        return cancleAble;
    }

    public void setCancleAble(boolean cancleAble) {
        this.cancleAble = cancleAble;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is three strings, then the int, then the flag as one byte (1 or 0); a field
        // added here must be read at the same position in the Parcel constructor.
        dest.writeString(this.dialogMsg);
        dest.writeString(this.cancleShowTxt);
        dest.writeString(this.confirmShowTxt);
        dest.writeInt(this.isConfirmAndCancel);
        dest.writeByte(this.cancleAble ? (byte) 1 : (byte) 0);
    }

    public DialogInfoBean() {
    }

    protected DialogInfoBean(Parcel in) {
        this.dialogMsg = in.readString();
        this.cancleShowTxt = in.readString();
        this.confirmShowTxt = in.readString();
        this.isConfirmAndCancel = in.readInt();
        // Any nonzero byte reads back as true.
        this.cancleAble = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<DialogInfoBean> CREATOR = new Parcelable.Creator<DialogInfoBean>() {
        @Override
        public DialogInfoBean createFromParcel(Parcel source) {
            return new DialogInfoBean(source);
        }

        @Override
        public DialogInfoBean[] newArray(int size) {
            return new DialogInfoBean[size];
        }
    };
}
