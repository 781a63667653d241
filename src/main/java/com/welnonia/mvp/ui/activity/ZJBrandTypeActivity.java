/*
 * Shows the brands of one goods category and, in a fragment container, the goods of the selected
 * brand. initData reads the category id from the intent, prepares the loading, error and empty
 * views, the brand list and the sort filter, and then asks the presenter for the brands, sending
 * the id as "cid". On success the first brand is marked selected and its goods are shown. On no
 * data or failure the empty or error view appears, and the error view's refresh button sends the
 * request again. Brand clicks and sort buttons all end in changeFragment, which uses the shared
 * brandId, a sort key and typeId.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJBrandTypeComponent;
import com.welnonia.di.module.ZJBrandTypeModule;
import com.welnonia.mvp.contract.ZJBrandTypeContract;
import com.welnonia.mvp.model.entity.ZJBrandTypeBean;
import com.welnonia.mvp.presenter.ZJBrandTypePresenter;
import com.welnonia.mvp.ui.fragment.ZJBrandTypeGoodsFragment;
import com.welnonia.mvp.ui.recyleradapter.ZJBrandTypeAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJEmptyContentLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：商品分类详情界面
 */

public class ZJBrandTypeActivity extends BaseActivity<ZJBrandTypePresenter> implements ZJBrandTypeContract.View,
        ZJBrandTypeAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rb_synthetical)
    RadioButton rbSynthetical;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rg_filter)
    RadioGroup rgFilter;
    @BindView(R.id.ecl_layout)
    ZJEmptyContentLayout eclLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    LoadingDialog loadingDialog = null;
    private Button btnRefresh;
    private View viewError;
    /**
     * Category id from the "typeId" extra, or -1 when the launcher did not pass one; it is sent as
     * "cid" and handed to every goods fragment.
     */
    private int typeId;

    /**
     * Backing list given to the adapter; brands from getBrandTypeSuccess are appended through the
     * adapter.
     */
    List<ZJBrandTypeBean.ResultBean> brandNames = new ArrayList<>();
    private ZJBrandTypeAdapter brandTypeAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, with this activity passed to the module as the view;
        // reqZJBrandTypeBeanMethod relies on it.
        DaggerZJBrandTypeComponent.builder().appComponent(appComponent).zJBrandTypeModule(new ZJBrandTypeModule(this)).
                build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjbrand_type;
    }

    @Override
    public void initData() {
        // Falls back to -1 when the intent has no "typeId".
        typeId = getIntent().getIntExtra("typeId", -1);

        initEmptyView();
        initBrandRecyclerview();
        initFilter();
        // The request comes last because the success callback uses the adapter and the fragment
        // container prepared above.
        reqZJBrandTypeBeanMethod();
    }

    /**
     * Sort direction the next price tap applies: 1 means ascending next, 2 means descending next;
     * choosing the synthetical button resets it to 1.
     */
    private int rbClick = 1;
    /**
     * Brand whose goods are shown; -1 until a brand is loaded or clicked, and while it is -1 the
     * sort buttons do not reload goods.
     */
    private int brandId = -1;

    private void initFilter() {
        rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with rbClick 1 a tap shows the up arrow, loads "price_asc" and sets 2;
                // the next tap shows the down arrow, loads "price_desc" and sets 1 again.
                if (rbClick == 1) {
                    Drawable lock = getResources().getDrawable(R.drawable.zjic_price_up);
                    //必须设置图片大小，否则不显示
                    lock.setBounds(0, 0, lock.getMinimumWidth(), lock.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, lock, null);
                    // The arrow and rbClick still change without a brand; only the reload is
                    // skipped.
                    if (brandId > -1) {
                        changeFragment(brandId, "price_asc");
                    }
                    rbClick = 2;
                } else if (rbClick == 2) {
                    Drawable lock = getResources().getDrawable(R.drawable.zjic_price_down);
                    //必须设置图片大小，否则不显示
                    lock.setBounds(0, 0, lock.getMinimumWidth(), lock.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, lock, null);
                    if (brandId > -1) {
                        changeFragment(brandId, "price_desc");
                    }
                    rbClick = 1;
                }
            }
        });

        // Only the synthetical button reloads here; the price button is handled by its click
        // listener above.
        rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.rb_synthetical == checkedId) {
                    rbPrice.setCompoundDrawables(null, null, null, null);
                    if (brandId > -1) {
                        // An empty sort string asks for the default order, and the price arrow is
                        // cleared above.
                        changeFragment(brandId, "");
                    }
                    rbClick = 1;
                }
            }
        });
    }

    private void initEmptyView() {
        // eclLayout switches between these loading, error and empty views and the content through
        // its show methods.
        eclLayout.loadingView(LayoutInflater.from(getThis()).inflate(R.layout.view_loading, null));
        viewError = LayoutInflater.from(getThis()).inflate(R.layout.view_error, null);
        eclLayout.errorView(viewError);
        eclLayout.emptyView(LayoutInflater.from(getThis()).inflate(R.layout.view_empty, null));
        // The refresh button lives inside the inflated error view, so its clicks reach this
        // activity's onClick.
        btnRefresh = (Button) viewError.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(this);
    }

    private void initBrandRecyclerview() {
        // 导航栏
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        brandTypeAdapter = new ZJBrandTypeAdapter(recyclerview);
        brandTypeAdapter.setData(brandNames);
        recyclerview.setAdapter(brandTypeAdapter);
        brandTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void itemClick(ZJBrandTypeBean.ResultBean brandType, int position) {
        // Stored before the id check, so later sort taps use this brand even when its goods were
        // not reloaded here.
        brandId = brandType.getBrand_id();
        if (brandType.getBrand_id() > 0) {
            // Picking a brand reloads with the default order, while the price arrow and rbClick
            // keep their state.
            changeFragment(brandType.getBrand_id(), "");
        }
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                launchActivity(ZJGoodsSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 显示loading
     */
    @Override
    public void showLoading() {
        eclLayout.showLoading();
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading() {

    }

    public void reqZJBrandTypeBeanMethod() {

        // Only the category id is sent, as a string: typeId 12 gives {"cid": "12"}.
        Map<String, String> requestBody = new HashMap<>();
        //请求参数
        requestBody.put("cid", "" + typeId);

        Bundle bundle = new Bundle();
        mPresenter.requestZJBrandTypeBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The receiving activity must read the bundle from the "bundle" extra.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getThis() {
        return this;
    }

    @Override
    public void displayNoData() {
        eclLayout.showEmpty();
    }

    @Override
    public void displayErrorData() {
        eclLayout.showError();
    }

    @Override
    public void getBrandTypeSuccess(List<ZJBrandTypeBean.ResultBean> datas) {
        eclLayout.showContent();
        // The first brand is flagged selected before it reaches the adapter.
        datas.get(0).setSelectFlag(true);
        // Appends to the list already held by the adapter instead of replacing it.
        brandTypeAdapter.addMoreData(datas);
        // The first brand becomes the current one and its goods load in default order.
        brandId = datas.get(0).getBrand_id();
        changeFragment(datas.get(0).getBrand_id(), "");
    }

    @Override
    public void onClick(View v) {
        // Only the error view's refresh button is given this listener.
        switch (v.getId()) {
            case R.id.btn_refresh:
                reqZJBrandTypeBeanMethod();
                break;
            default:
                break;
        }
    }

    private ZJBrandTypeGoodsFragment brandTypeGoodsFragment;
    private FragmentTransaction fragmentTransaction;

    /**
     * Each call builds a new goods fragment and replaces the one in the container; the arguments
     * are the brand, the sort key ("", "price_asc" or "price_desc") and the category. commit
     * schedules the replacement rather than running it at once.
     */
    private void changeFragment(int brandId, String sort) {
        Bundle bundle = new Bundle();
        bundle.putInt("brandId", brandId);
        bundle.putString("sort", sort);
        bundle.putInt("typeId", typeId);
        brandTypeGoodsFragment = ZJBrandTypeGoodsFragment.newInstance(bundle);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, brandTypeGoodsFragment);
        fragmentTransaction.commit();
    }
}
