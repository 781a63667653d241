/*
 * Holds a goods detail record, including its stock entries and attribute tabs, and makes it
 * Parcelable. writeToParcel writes ten strings, the banner list, product_id and then the
 * stockGoods and attributes typed lists, and CREATOR rebuilds an instance through the Parcel
 * constructor. Parcel values carry no names, so a field added to or removed from one method has to
 * change at the same position in the other, or every later read picks up the wrong value. The
 * nested lists are rebuilt with the CREATOR of StockGoodsBean and of AttributesBean.
 */
package com.welnonia.mvp.model.entity.goodsinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodInfoData implements Parcelable {
    private String name;
    private String shop_sn;
    private String discount_price;
    private String original_price;
    private String brand;
    private String unit;
    private String spec;
    private String detail;
    private String share;
    private String share_desc;
    /**
     * banner is an ArrayList, matching what createStringArrayList returns and what getBanner hands
     * out.
     */
    private ArrayList<String> banner;
    private int product_id;
    private List<StockGoodsBean> stockGoods;
    private List<AttributesBean> attributes;

    public GoodInfoData() {
    }

    // reads back in the order writeToParcel writes
    protected GoodInfoData(Parcel in) {
        name = in.readString();
        shop_sn = in.readString();
        discount_price = in.readString();
        original_price = in.readString();
        brand = in.readString();
        unit = in.readString();
        spec = in.readString();
        detail = in.readString();
        share = in.readString();
        share_desc = in.readString();
        banner = in.createStringArrayList();
        product_id = in.readInt();
        // A list written as null by writeTypedList comes back null here, not empty.
        stockGoods = in.createTypedArrayList(StockGoodsBean.CREATOR);
        attributes = in.createTypedArrayList(AttributesBean.CREATOR);
    }

    public static final Creator<GoodInfoData> CREATOR = new Creator<GoodInfoData>() {
        @Override
        public GoodInfoData createFromParcel(Parcel in) {
            return new GoodInfoData(in);
        }

        @Override
        public GoodInfoData[] newArray(int size) {
            return new GoodInfoData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getShop_sn() {
        return shop_sn;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getBrand() {
        return brand;
    }

    public String getUnit() {
        return unit;
    }

    public String getSpec() {
        return spec;
    }

    public String getDetail() {
        return detail;
    }

    public String getShare() {
        return share;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public ArrayList<String> getBanner() {
        return banner;
    }

    public int getProduct_id() {
        return product_id;
    }

    public List<StockGoodsBean> getStockGoods() {
        return stockGoods;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        // 0 declares that nothing in the parcel holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(shop_sn);
        parcel.writeString(discount_price);
        parcel.writeString(original_price);
        parcel.writeString(brand);
        parcel.writeString(unit);
        parcel.writeString(spec);
        parcel.writeString(detail);
        parcel.writeString(share);
        parcel.writeString(share_desc);
        parcel.writeStringList(banner);
        // product_id is the only primitive, written as an int between the string list and the
        // typed lists; moving this line alone would shift every later read.
        parcel.writeInt(product_id);
        parcel.writeTypedList(stockGoods);
        parcel.writeTypedList(attributes);
    }
}
