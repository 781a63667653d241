/*
 * Backs a ViewPager of image previews. Each page is a fresh ImageView that Glide fills from the
 * path at its position, and that ImageView is also the page key, which isViewFromObject matches
 * and destroyItem removes. The click listener is read when a tap happens, so it can be set or
 * replaced after pages already exist.
 */
package com.welnonia.mvp.ui.recyleradapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One image per path, fitted to the page and loaded with Glide; a tap on it reports the click.
 */
public class ZJPreviewImgAdapter extends PagerAdapter {
    private final List<String> imgPaths;
    private final Context context;
    private OnImgClickListener listener;

    public interface OnImgClickListener {
        void onImgClick(View view);
    }

    public ZJPreviewImgAdapter(List<String> imgPaths, Context context) {
        this.imgPaths = imgPaths;
        this.context = context;
    }

    public void setListener(OnImgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks instantiateItem for one.
        return imgPaths == null ? 0 : imgPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onImgClick(v);
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(context).load(imgPaths.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
