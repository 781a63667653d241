/*
 * Binds worker entries into item_all_worker rows: name, work years, score text, a ZJStarBar
 * rating, intro and avatar, with the divider hidden under the last row. A busy worker gets a mask,
 * a busy label and a grey, unclickable reserve button; otherwise the button is styled active and
 * routed through the helper's item-child click listener. Reserving reads the stored userid from
 * SecureSharedPreferences: an empty id opens ZJLoginActivity, otherwise an analytics event is sent
 * and ZJWorkerReserveActivity opens with worker_id. Tapping the row itself sends another event and
 * opens WorkerInfoActivity with the same worker_id.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.ui.activity.WorkerInfoActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJWorkerReserveActivity;
import com.welnonia.mvp.ui.widget.ZJStarBar;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ZJAllWorkerAdapter extends BGARecyclerViewAdapter<ZJAllWorkerBean.ResultBean> {

    public ZJAllWorkerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_all_worker);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, final ZJAllWorkerBean.ResultBean worker) {
        //设置最后一条消息的背景线消失
        if (mData.size()-1==position){
            // Visibility is set in both branches because rows are recycled.
            helper.getView(R.id.vv_line).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.vv_line).setVisibility(View.VISIBLE);
        }
        //如果忙碌状态
        if (worker.isBusy_status()){
            //left view
            helper.getView(R.id.v_mask).setVisibility(View.VISIBLE);
            //tv_busy
            helper.getView(R.id.tv_busy).setVisibility(View.VISIBLE);
            //tv_reserve
            helper.getTextView(R.id.tv_reserve).setTextColor(Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.tv_reserve,R.drawable.shape_six_radius_gray_bg);
            // Turning clickable off matters because a recycled row may still carry the reserve
            // listener from an earlier non-busy bind.
            helper.getTextView(R.id.tv_reserve).setClickable(false);
        }else{
            //left view
            helper.getView(R.id.v_mask).setVisibility(View.GONE);
            //tv_busy
            helper.getView(R.id.tv_busy).setVisibility(View.GONE);
            //tv_reserve
            helper.getTextView(R.id.tv_reserve).setTextColor(Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_reserve,R.drawable.bg_circle_rect);
            // Clickable is turned back on since a previous busy bind may have turned it off.
            helper.getTextView(R.id.tv_reserve).setClickable(true);
            // Registering tv_reserve makes taps on it reach the item-child listener set on the
            // next line.
            helper.setItemChildClickListener(R.id.tv_reserve);
            // The listener is replaced on every non-busy bind and captures this worker, so a
            // reused row reserves the worker currently shown.
            helper.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    // The user id is read at tap time, so a login made after the list was drawn is
                    // seen without rebinding.
                    String userId=SecureSharedPreferences.getString("userid","");
                    if (TextUtils.isEmpty(userId)){
                        mContext.startActivity(new Intent(mContext, ZJLoginActivity.class));
                    }else{
                        // An analytics failure is swallowed so navigation still happens.
                        try{
                            MobclickAgent.onEvent(mContext,"43");
                        }catch (Exception e){
                        }
                        Intent intent=new Intent(mContext, ZJWorkerReserveActivity.class);
                        intent.putExtra("worker_id",worker.getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        if (worker!=null){
            //name
            String name=worker.getName();
            if (!TextUtils.isEmpty(name)){
                // Observable.just with no scheduler calls accept synchronously, so the name is set
                // during this bind like a direct setText.
                Observable.just(name).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        helper.setText(R.id.tv_name,s);
                    }
                });
            }else{
                helper.setText(R.id.tv_name,"");
            }
            //tv_worker_years
            String years="工龄："+worker.getWorkages()+"年";
            if (!TextUtils.isEmpty(years)){
                helper.setText(R.id.tv_worker_years,years);
            }
            //tv_score
            String score=worker.getStar()+"分";
            if (!TextUtils.isEmpty(score)){
                helper.setText(R.id.tv_score,score);
            }
            //sb_star
            ZJStarBar starBar=helper.getView(R.id.sb_star);
            // Zero or negative stars are drawn as 0.0.
            if (worker.getStar()>0){
                starBar.setStarMark(worker.getStar());
            }else{
                starBar.setStarMark(0.0f);
            }
            //intro
            String detail=worker.getIntro();
            if (!TextUtils.isEmpty(detail)){
                helper.setText(R.id.tv_desp,detail);
            }else{
                helper.setText(R.id.tv_desp,"");
            }
            //avator
            String avator=worker.getAvator();
            if (!TextUtils.isEmpty(avator)&&!"null".equals(avator)){
                ImageView imageView=helper.getImageView(R.id.iv_avatar);
                GlideImageLoader imageLoader=new GlideImageLoader(imageView);
                RequestOptions requestOptions=new RequestOptions();
                requestOptions.placeholder(R.drawable.zjic_avator_def_bg);
                requestOptions.error(R.drawable.zjic_avator_def_bg);

                imageLoader.load(avator,requestOptions);
            }else{
                // Without a usable avatar the default drawable is set directly, replacing any
                // image a recycled row held.
                helper.getImageView(R.id.iv_avatar).setImageResource(R.drawable.zjic_avator_def_bg);
            }
            // The row click is separate from the reserve button's child listener and opens the
            // worker's details instead.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        MobclickAgent.onEvent(mContext,"42");
                    }catch (Exception e){
                    }
                    Intent intent=new Intent(mContext, WorkerInfoActivity.class);
                    intent.putExtra("worker_id",worker.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
