/*
 * Binds one branded-goods row per result bean into the item_brand_goods layout, and opens the
 * goods detail screen when the row is tapped. fillData resets every field it touches on each bind,
 * writing empty text or the default picture when data is missing, so a recycled row does not keep
 * values from the item it showed before. Prices are shown with two decimals, and the original
 * price is struck through and prefixed with "￥" only when it is above zero.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import glideimageview.GlideImageLoader;

import java.util.Formatter;

public class ZJBrandTypeGoodsAdapter extends BGARecyclerViewAdapter<ZJBrandTypeGoodsBean.ResultBean> {

    public ZJBrandTypeGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand_goods);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ZJBrandTypeGoodsBean.ResultBean brandTypeGoods) {
        // A null bean leaves the row as it is, including any click listener from an earlier bind.
        if(brandTypeGoods != null) {
            //名字
            if(!TextUtils.isEmpty(brandTypeGoods.getShop_name())) {
                helper.setText(R.id.tv_name,brandTypeGoods.getShop_name());
            } else {
                // Writing an empty string clears a name left by a recycled row.
                helper.setText(R.id.tv_name,"");
            }
            //挂牌价
            ZJMoneyView moneyView = helper.getView(R.id.tv_price);
            double priceValue = brandTypeGoods.getPrice();
            // Rounds to two decimals in the default locale, e.g. 12.5 becomes "12.50" and 3.456
            // becomes "3.46".
            String price = new Formatter().format("%.2f",priceValue).toString();
            moneyView.setMoneyText(price);
            //原价
            TextView originalPrice = helper.getView(R.id.tv_original_price);
            double original_price = brandTypeGoods.getOriginal_price();
            if(original_price > 0.0) {
                // setFlags replaces every paint flag, which drops anti-aliasing, so the next line
                // turns it back on.
                originalPrice.getPaint().setFlags(Paint .STRIKE_THRU_TEXT_FLAG );
                originalPrice.getPaint().setAntiAlias(true);//抗锯齿
                String originalPriceText = new Formatter().format("%.2f",original_price).toString();
                originalPrice.setText("￥"+originalPriceText);
            } else {
                originalPrice.setText("");
            }

            //图片
            if(!TextUtils.isEmpty(brandTypeGoods.getPhoto()) && !"null".equals(brandTypeGoods.getPhoto())) {
                GlideImageLoader imageLoader = new GlideImageLoader(helper.getImageView(R.id.img_pic));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.loadCenter(brandTypeGoods.getPhoto(),requestOptions);
            } else {
                // Clearing cancels any Glide load still pending for this reused view, so that load
                // cannot overwrite the default picture when it completes.
                Glide.with(mContext).clear(helper.getImageView(R.id.img_pic));
                helper.getImageView(R.id.img_pic).setImageResource(R.drawable.zjic_small_def_bg);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent(ZJBrandTypeGoodsAdapter.this.mContext, ZJGoodsInfoActivity.class);
                    // Concatenating with "" turns both ids into strings, so the detail screen
                    // receives String extras.
                    intent.putExtra("shop_sn",""+brandTypeGoods.getShop_id());
                    intent.putExtra("link_id",""+brandTypeGoods.getLink_id());
                    ZJBrandTypeGoodsAdapter.this.mContext.startActivity(intent);
                }
            });
        }
    }
}
