/*
 * Shows one boutique article in the discover tab: title, intro, time and a wide banner image sized
 * to the screen, with the divider hidden on the first row. Each bind resets every text and image.
 * It also installs a fresh click listener that reports an analytics event and opens
 * ZJHasLinkWebActivity, passing the item's details in a Bundle under the extra "bundle". A null
 * item still updates the divider but leaves the rest of the row as it was.
 */
package com.welnonia.mvp.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.ScreenUtils;
import com.jess.arms.base.BaseHolder;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;

public class ZJTabDiscoverHolder extends BaseHolder<ZJTabDiscoverBoutiqueBean.ResultBean> {

    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desp)
    TextView tvDesp;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;


    ScreenUtils screenUtils = new ScreenUtils();


    public ZJTabDiscoverHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(final ZJTabDiscoverBoutiqueBean.ResultBean data, final int position) {
        // Only position 0 hides the divider. Every other position makes it visible again, which a
        // reused row needs so it drops the state of its last position.
        if (position == 0) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        if (data != null) {
            // Declared final so the click listener below can capture it.
            final String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                Observable.just(title).subscribe(s -> tvTitle.setText(s));
            } else {
                tvTitle.setText("");
            }

            String intro = data.getIntro();
            if (!TextUtils.isEmpty(intro)) {
                Observable.just(intro).subscribe(s -> tvDesp.setText(s));
            } else {
                tvDesp.setText("");
            }

            String time = data.getTime();
            if (!TextUtils.isEmpty(time)) {
                Observable.just(time).subscribe(s -> tvTime.setText(s));
            } else {
                tvTime.setText("");
            }

            // Sizing and loading happen only for a thumb that is non-empty and not the literal
            // text "null"; otherwise the old size stays and the default image is shown.
            if (!TextUtils.isEmpty(data.getThumb()) && !"null".equals(data.getThumb())) {
                ViewGroup.LayoutParams layoutParams = imgIcon.getLayoutParams();
                // The banner spans the screen width minus 20 dp, and its height keeps a 710:260
                // ratio using integer division. On a 1080 px screen where 20 dp is 60 px, the
                // width is 1020 and the height is 1020*260/710 = 373.
                int itemWith = screenUtils.getScreenWidth(itemView.getContext()) - DensityUtil.dip2px(itemView.getContext(), 20);
                layoutParams.width = itemWith;
                layoutParams.height = itemWith * 260 / 710;
                imgIcon.setLayoutParams(layoutParams);
                GlideImageLoader imageLoader = new GlideImageLoader(imgIcon);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_big_def_bg);
                requestOptions.error(R.drawable.zjic_big_def_bg);
                imageLoader.loadCenter(data.getThumb(), requestOptions);
            } else {
                // Clearing cancels any load still pending for this reused view before the default
                // image is set, so a late result cannot replace it.
                Glide.with(imgIcon).clear(imgIcon);
                imgIcon.setImageResource(R.drawable.zjic_big_def_bg);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A failure while reporting the event is only printed, so the screen still
                        // opens.
                        MobclickAgent.onEvent(itemView.getContext(), "127");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The bundle carries the title, url, goods id, link id, the intro as share
                    // text, the share icon and the is_share value. The goods id and is_share are
                    // ints and the rest are strings.
                    Bundle bundle = new Bundle();
                    bundle.putString("title",title);
                    bundle.putString("url",data.getUrl());
                    bundle.putInt("id",data.getGoods_id());
                    bundle.putString("link_id",data.getLink_id());
                    bundle.putString("shareDesc",data.getIntro());
                    bundle.putString("shareImgPath",data.getShare_icon());
                    bundle.putInt("is_share",data.getIs_share());
                    Intent intent = new Intent(itemView.getContext(),ZJHasLinkWebActivity.class);
                    intent.putExtra("bundle",bundle);
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
}
