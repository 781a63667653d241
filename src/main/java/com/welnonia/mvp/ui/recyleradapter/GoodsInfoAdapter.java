/*
 * Binds goods items into item_goods_info rows of a RecyclerView. Each row shows a name, a price
 * formatted to two decimals and a picture loaded through GlideImageLoader, with a default drawable
 * as fallback. Tapping a row sends an analytics event naming the item, then opens
 * ZJGoodsInfoActivity with shop_sn and link_id as extras. Rows are bound independently and share
 * no state.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

//推荐商品列表
public class GoodsInfoAdapter extends BGARecyclerViewAdapter<ZJGoodsLikeBean.ResultBean> {

    private ScreenUtils screenUtils=new ScreenUtils();

    public GoodsInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_goods_info);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, final ZJGoodsLikeBean.ResultBean goods) {
        // Null items are skipped, so no text, image or click listener is set for them.
        if (goods!=null){
            //name
            String name=goods.getName();
            if (!TextUtils.isEmpty(name)){
                helper.setText(R.id.tv_name,name);
            }else{
                // Text is cleared explicitly because a recycled row would otherwise keep the
                // previous item's name.
                helper.setText(R.id.tv_name,"");
            }
            //price
            String price=goods.getPrice();
            ZJMoneyView mvPrice=helper.getView(R.id.tv_price);
            if (!TextUtils.isEmpty(price)){
                // Double.valueOf throws on non-numeric text and nothing here catches it; e.g.
                // "12.5" becomes "12.50", with the decimal separator following the default locale
                // of new Formatter().
                price=new Formatter().format("%.2f",Double.valueOf(price)).toString();
                mvPrice.setMoneyText(price);
            }else{
                mvPrice.setMoneyText("0.00");
            }
            //img
            String pic=goods.getPic();
            // The literal text "null" is handled the same as an empty URL.
            if (!TextUtils.isEmpty(pic)&&!"null".equals(pic)){
                ImageView imgPic=helper.getImageView(R.id.img_pic);
                GlideImageLoader imageLoader=new GlideImageLoader(imgPic);
                RequestOptions requestOptions=new RequestOptions();
                    requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                    requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.loadCenter(pic,requestOptions);
            }else{
                ImageView imgPic=helper.getImageView(R.id.img_pic);
                // Clearing the Glide request first stops an earlier load for this recycled view
                // from later replacing the default image.
                Glide.with(imgPic).clear(imgPic);
                imgPic.setImageResource(R.drawable.zjic_small_def_bg);
            }
            // The listener is reassigned on every bind, so it refers to the goods currently shown
            // in the row.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Analytics failures are caught and printed so that navigation still happens.
                    try{
                        Map<String,String> map=new HashMap<>();
                        // e.g. name "Tea", shop_sn "S1" and link_id "7" give "Tea-S1-7"; a null
                        // part is written as "null".
                        map.put("shop_name",goods.getName()+"-"+goods.getShop_sn()+"-"+goods.getLink_id());
                        MobclickAgent.onEvent(mContext,"109",map);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent intent=new Intent(mContext, ZJGoodsInfoActivity.class);
                    intent.putExtra("shop_sn",goods.getShop_sn());
                    intent.putExtra("link_id",goods.getLink_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
