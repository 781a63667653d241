/*
 * Holds image-picking options as a Parcelable: an optional width and height in the nested
 * CutoutBean, an image count, and a flag that the field comment ties to camera only versus camera
 * plus system album. The outer bean parcels the CutoutBean with writeParcelable, so the nested
 * class's own writeToParcel and CREATOR run inside the outer parcel. Each constructor reads fields
 * in the order they were written.
 */
package com.welnonia.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageChooseBean implements Parcelable {
    /**
     * Holds width then height, both ints that default to 0, and writes and reads them in that
     * order.
     */
    public static class CutoutBean implements Parcelable{
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public CutoutBean() {
        }

        protected CutoutBean(Parcel in) {
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Parcelable.Creator<CutoutBean> CREATOR = new Parcelable.Creator<CutoutBean>() {
            @Override
            public CutoutBean createFromParcel(Parcel source) {
                return new CutoutBean(source);
            }

            @Override
            public CutoutBean[] newArray(int size) {
                return new CutoutBean[size];
            }
        };
    }

    /**
     * Can stay null; writeParcelable records a null marker, and readParcelable then gives back
     * null.
     */
    private CutoutBean cutout;
    private int imageCount;
    private boolean isOnlyTakePic = false;//默认false 照相机&&系统相册

    public CutoutBean getCutout() {
        return cutout;
    }

    public void setCutout(CutoutBean cutout) {
        this.cutout = cutout;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public boolean isOnlyTakePic() {
        return isOnlyTakePic;
    }

    public void setOnlyTakePic(boolean onlyTakePic) {
        isOnlyTakePic = onlyTakePic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data, and the reader uses that name to
        // find CutoutBean's CREATOR.
        dest.writeParcelable(this.cutout, flags);
        dest.writeInt(this.imageCount);
        dest.writeByte(this.isOnlyTakePic ? (byte) 1 : (byte) 0);
    }

    public ImageChooseBean() {
    }

    protected ImageChooseBean(Parcel in) {
        // CutoutBean's class loader lets the class named in the parcel be loaded; this read must
        // keep the same order as writeToParcel.
        this.cutout = in.readParcelable(CutoutBean.class.getClassLoader());
        this.imageCount = in.readInt();
        this.isOnlyTakePic = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageChooseBean> CREATOR = new Parcelable.Creator<ImageChooseBean>() {
        @Override
        public ImageChooseBean createFromParcel(Parcel source) {
            return new ImageChooseBean(source);
        }

        @Override
        public ImageChooseBean[] newArray(int size) {
            return new ImageChooseBean[size];
        }
    };
}
