/*
 * Shows one recommended goods item in a discover list: its shop name, a price formatted to two
 * decimals, and a picture loaded through Glide. setData does all of this on each bind. It also
 * replaces the row's click listener, so a click uses the item bound last and opens
 * ZJGoodsInfoActivity for it. A null item leaves the row and its old listener untouched.
 */
package com.welnonia.mvp.ui.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.widget.ZJMoneyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseHolder;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public class ZJTabDiscoverCommendHolder extends BaseHolder<ZJTabDiscoverBean.ResultBean> {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.mv_price)
    ZJMoneyView mvPrice;

    public ZJTabDiscoverCommendHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(final ZJTabDiscoverBean.ResultBean data, int position) {
        if (data != null) {
            String title = data.getShopname();
            if (!TextUtils.isEmpty(title)) {
                // The emission is synchronous, so the name is set before setData returns; an empty
                // name clears the view so a reused row shows no earlier text.
                Observable.just(title).subscribe(s -> tvName.setText(s));
            } else {
                tvName.setText("");
            }

            String price = data.getPrice();
            if (!TextUtils.isEmpty(price)) {
                // The price string is parsed as a double and rounded to two places, so "12.5"
                // becomes "12.50". Text that is not a number throws NumberFormatException out of
                // setData.
                price = new Formatter().format("%.2f", Double.valueOf(price)).toString();
                if (!TextUtils.isEmpty(price)) {
                    Observable.just(price).subscribe(s -> mvPrice.setMoneyText(s));
                }
            } else {
                mvPrice.setMoneyText("");
            }

            // An empty value or the literal text "null" skips loading and shows the default
            // image.
            if (!TextUtils.isEmpty(data.getPic()) && !"null".equals(data.getPic())) {
                GlideImageLoader imageLoader = new GlideImageLoader(imgPic);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_small_def_bg);
                requestOptions.error(R.drawable.zjic_small_def_bg);
                imageLoader.loadCenter(data.getPic(), requestOptions);
            } else {
                // Clearing first cancels any load still pending for this reused view, so a late
                // result cannot replace the default image.
                Glide.with(imgPic).clear(imgPic);
                imgPic.setImageResource(R.drawable.zjic_small_def_bg);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Map<String, String> map = new HashMap<String, String>();
                        // The event attribute joins name, link id and shop sn with hyphens, for
                        // example "Shoes-7-A100". Any exception while reporting is only printed,
                        // and the navigation below still runs.
                        map.put("shop_name", data.getShopname() + "-" + data.getLink_id() + "-" + data.getShop_sn());
                        MobclickAgent.onEvent(itemView.getContext(), "128", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(itemView.getContext(), ZJGoodsInfoActivity.class);
                    intent.putExtra("shop_sn", data.getShop_sn());
                    intent.putExtra("link_id", data.getLink_id());
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
}
