/*
 * Renders goods rows for a RecyclerView on top of the BGA adapter base, inflating item_goods for
 * each item. fillData formats the original and discount prices to two decimals, shows the shop
 * name and loads the picture through GlideImageLoader, falling back to a default drawable. Each
 * row's click listener is replaced on every bind; it logs an analytics event and then opens
 * ZJGoodsInfoActivity for that item. A null item leaves the recycled row untouched.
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
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public class ZJTabHomeGoodsAdapter extends BGARecyclerViewAdapter<ZJTabHomeGoodsBean.ResultBean> {

    public ZJTabHomeGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_goods);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ZJTabHomeGoodsBean.ResultBean goods) {
        if(goods!=null){
            TextView tvOriginalPrice = helper.getTextView(R.id.tv_original_price);
            // The strike-through flag marks the original price as crossed out; anti-aliasing keeps
            // the struck text smooth.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.getPaint().setAntiAlias(true);

            if(!TextUtils.isEmpty(goods.getOriginal_price())){
                // The comparison is on the raw strings, so "10.0" and "10.00" count as different
                // and both prices are shown.
                if(!goods.getOriginal_price().equals(goods.getDiscount_price())){
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    // Double.valueOf throws NumberFormatException for non-numeric text; "%.2f"
                    // follows the default locale, so "12.5" becomes "12.50" here, with a comma
                    // separator under some locales.
                    String originalPrice = new Formatter().format("%.2f",Double.valueOf(goods.getOriginal_price())).toString();
                    tvOriginalPrice.setText("￥"+originalPrice);
                }else{
                    tvOriginalPrice.setVisibility(View.GONE);
                }
            }else {
                // Only the text is cleared here; the visibility keeps whatever an earlier bind of
                // this view set.
                tvOriginalPrice.setText("");
            }

            if(!TextUtils.isEmpty(goods.getDiscount_price())){
                // The discount price is formatted the same way, e.g. "9.9" shows as "￥9.90".
                String price = new Formatter().format("%.2f",Double.valueOf(goods.getDiscount_price())).toString();
                helper.setText(R.id.tv_current_price, "￥"+price);
            }else{
                helper.setText(R.id.tv_current_price, "");
            }
            if(!TextUtils.isEmpty(goods.getShopname())){
                helper.setText(R.id.tv_name, goods.getShopname());
            }else{
                helper.setText(R.id.tv_name, "");
            }
            // The literal text "null" counts as no picture, and then the default image is shown.
            if(!TextUtils.isEmpty(goods.getPic())&&(!"null".equals( goods.getPic()))){
                GlideImageLoader imageLoader = new GlideImageLoader(helper.getImageView(R.id.img_good));
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.loadCenter(goods.getPic(), requestOptions);
            }else{
                // Clearing cancels any pending Glide load on this recycled view, so an image
                // requested for an earlier item cannot replace the default drawable set next.
                Glide.with(mContext).clear(helper.getImageView(R.id.img_good));
                helper.getImageView(R.id.img_good).setImageResource(R.drawable.zjic_small_def_bg);
            }
            // The listener captures this bind's goods, so a recycled view always opens the item it
            // currently shows.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    // The event label joins shop name and link id with a dash; null values appear
                    // as the text "null".
                    map.put("title", goods.getShopname() + "-" + goods.getLink_id());
                    // Any exception from the analytics call is swallowed, so the detail screen
                    // still opens.
                    try {
                        MobclickAgent.onEvent(mContext, "24", map);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent(mContext, ZJGoodsInfoActivity.class);
                    // ZJGoodsInfoActivity receives the item through the shop_sn and link_id
                    // extras.
                    intent.putExtra("shop_sn", goods.getShop_sn());
                    intent.putExtra("link_id", goods.getLink_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
