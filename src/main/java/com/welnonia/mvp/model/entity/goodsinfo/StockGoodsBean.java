/*
 * Stock goods record that Android can pass between components as a Parcelable. writeToParcel
 * flattens the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. toString renders the whole bean as JSON through Gson.
 */
package com.welnonia.mvp.model.entity.goodsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class StockGoodsBean implements Parcelable {
    public StockGoodsBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: one int, three strings, the list, then two strings.
     * Reordering either side shifts every later value into the wrong field.
     */
    protected StockGoodsBean(Parcel in) {
        product_id = in.readInt();
        discount_price = in.readString();
        price = in.readString();
        link_id = in.readString();
        // A fresh list is created because readList appends into the list it is given, and
        // GoodsInfoBean's class loader is passed so the elements can be rebuilt.
        goodsInfo=new ArrayList<>();
        in.readList(goodsInfo,GoodsInfoBean.class.getClassLoader());
        display_attr = in.readString();
        lp_pic = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an array of the requested size.
     */
    public static final Creator<StockGoodsBean> CREATOR = new Creator<StockGoodsBean>() {
        @Override
        public StockGoodsBean createFromParcel(Parcel in) {
            return new StockGoodsBean(in);
        }

        @Override
        public StockGoodsBean[] newArray(int size) {
            return new StockGoodsBean[size];
        }
    };

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public ArrayList<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(ArrayList<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getDisplay_attr() {
        return display_attr;
    }

    public void setDisplay_attr(String display_attr) {
        this.display_attr = display_attr;
    }

    public String getLp_pic() {
        return lp_pic;
    }

    public void setLp_pic(String lp_pic) {
        this.lp_pic = lp_pic;
    }

    private int product_id;
    private String discount_price;
    private String price;
    private String link_id;
    private ArrayList<GoodsInfoBean> goodsInfo;
    private String display_attr;
    private String lp_pic;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(product_id);
        parcel.writeString(discount_price);
        parcel.writeString(price);
        parcel.writeString(link_id);
        parcel.writeList(goodsInfo);
        parcel.writeString(display_attr);
        parcel.writeString(lp_pic);
    }

    @Override
    public String toString() {
        // Gson serializes the fields by reflection, including every goodsInfo entry, so the text
        // grows with the number of items.
        return new Gson().toJson(this);
    }

}
