/*
 * Full-screen image preview: the intent supplies a list of image paths and a start page, and a
 * swipeable pager shows one image per page above a row of small dots, one per image. onCreate
 * reads the extras, or the saved page after recreation, then init builds the adapter and the dots.
 * onPageSelected keeps exactly one dot highlighted as pages change, onSaveInstanceState records
 * the current page, and tapping an image closes the screen. Analytics page timing starts in
 * onResume and ends in onPause.
 */
package com.welnonia.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnonia.R;
import com.welnonia.app.utils.ArraysUtils;
import com.welnonia.mvp.ui.recyleradapter.ZJPreviewImgAdapter;
import com.welnonia.mvp.ui.util.DensityUtil;
import com.welnonia.mvp.ui.widget.ZJHackyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ZJPreviewImgActivity extends Activity implements ViewPager.OnPageChangeListener,
        ZJPreviewImgAdapter.OnImgClickListener {

    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.viewpager)
    ZJHackyViewPager viewpager;

    /**
     * Page shown first: -1 when the intent has no "INDEX" extra, and replaced by the saved page
     * after recreation.
     */
    private int index;
    private List<String> imgPaths;
    private ZJPreviewImgAdapter adapter;
    /**
     * One dot per image, in the same order as imgPaths, so a pager position is also a dot index.
     */
    private List<ImageView> mDots;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjpreview_img);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        imgPaths = intent.getStringArrayListExtra("IMG_DATA");
        index = intent.getIntExtra("INDEX", -1);
        // The saved page wins over the intent extra, so after recreation the user stays on the
        // page they had swiped to.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_POSITION);
        }
        // With zero or one image the dot row says nothing, so it is hidden; INVISIBLE still keeps
        // its space in the layout.
        if (ArraysUtils.isEmpty(imgPaths) || imgPaths.size() == 1) {
            llDot.setVisibility(View.INVISIBLE);
        }
        // init needs the bound views and imgPaths, so it must run after bind and after reading the
        // extras.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("图片浏览");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("图片浏览");
        MobclickAgent.onPause(this);
    }

    private void init() {
        adapter = new ZJPreviewImgAdapter(imgPaths, this);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(index);
        // The listener is added after setCurrentItem, so the first jump does not reach
        // onPageSelected; the first dot is highlighted at the end of init instead.
        viewpager.addOnPageChangeListener(this);
        adapter.setListener(this);

        mDots = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is a 6 dp square with a 6 dp margin on every side, converted to pixels for
            // the screen's density.
            int width = DensityUtil.dip2px(this, 6.0F);
            int heigth = DensityUtil.dip2px(this, 6.0F);
            int margin = DensityUtil.dip2px(this, 6.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, heigth);
            params.setMargins(margin, margin, margin, margin);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.shape_preview_dot_def);
            llDot.addView(imageView);
            mDots.add(imageView);
        }
        // Only a valid page position (0 to size-1) picks the initially highlighted dot.
        if (index >= 0 && index < mDots.size()) {
            mDots.get(index).setImageResource(R.drawable.shape_preview_dot_sel);
        }
    }

    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * 保存当前页的位置，以便重建时恢复
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt(STATE_POSITION, viewpager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resetting every dot before marking one keeps a single highlight no matter which page was
        // shown before.
        for (ImageView view : mDots) {
            view.setImageResource(R.drawable.shape_preview_dot_def);
        }
        mDots.get(position).setImageResource(R.drawable.shape_preview_dot_sel);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onImgClick(View view) {
        // Any tap on an image closes the preview.
        finish();
    }
}
