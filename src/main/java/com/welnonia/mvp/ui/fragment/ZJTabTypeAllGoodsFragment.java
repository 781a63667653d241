/*
 * Shows the goods of one category in a three-column grid. The category id leftId and a status flag
 * isLoadLeftSuccess come from the fragment arguments. initData builds the grid first, then
 * requests goods when leftId is positive and shows the error view otherwise. Each request sends
 * the stored district id, the category id and a fixed app value to the presenter. The outcome
 * arrives through getRightTypeSuccess, displayNoData or displayErrorData, each of which makes one
 * of the grid, empty view and error view visible and hides the other two.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJTabTypeAllGoodsComponent;
import com.welnonia.di.module.ZJTabTypeAllGoodsModule;
import com.welnonia.mvp.contract.ZJTabTypeAllGoodsContract;
import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
import com.welnonia.mvp.presenter.ZJTabTypeAllGoodsPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabTypeAllGoodsAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 材料所有的子分类
 */
public class ZJTabTypeAllGoodsFragment extends BaseFragment<ZJTabTypeAllGoodsPresenter> implements ZJTabTypeAllGoodsContract.View {


    Unbinder unbinder;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * The category id read from the arguments, or -1 when absent. Only a positive value triggers a
     * request in initData.
     */
    private int leftId;

    public static ZJTabTypeAllGoodsFragment newInstance(Bundle bundle) {
        ZJTabTypeAllGoodsFragment fragment = new ZJTabTypeAllGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJTabTypeAllGoodsComponent
                .builder()
                .appComponent(appComponent)
                .zJTabTypeAllGoodsModule(new ZJTabTypeAllGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjtab_type_all_goods, container, false);
    }


    @Override
    public void initData() {
        // The adapter is created before any request so that getRightTypeSuccess has an adapter to
        // fill.
        initRecyclerview();
        Bundle bundle = getArguments();
        // With no arguments, no request is made and every view keeps the visibility set by the
        // layout.
        if (bundle != null) {
            // A missing key gives -1, which falls into the error branch below.
            leftId = bundle.getInt("leftId", -1);
            isLoadLeftSuccess = bundle.getInt("isLoadLeftSuccess", -1);
            // Example: with leftId 12, the grid is shown and the request carries cid "12". With
            // leftId 0 or -1, only the error view is shown.
            if (leftId > 0) {
                recyclerview.setVisibility(View.VISIBLE);
                llError.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                requestZJTabTypeAllGoodsBeanMethod();
            } else {
                llError.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
            }

        }
    }

    LoadingDialog loadingDialog = null;

    private ZJTabTypeAllGoodsAdapter typeAllGoodsAdapter;
    /**
     * Read from the arguments and only passed back to the presenter in the request bundle.
     */
    private int isLoadLeftSuccess = -1;

    private void initRecyclerview() {
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        typeAllGoodsAdapter = new ZJTabTypeAllGoodsAdapter(recyclerview);
        // The adapter starts with the typeAllGoods list. That list already exists here, because
        // field initializers run when the fragment is constructed.
        typeAllGoodsAdapter.setData(typeAllGoods);
        recyclerview.setAdapter(typeAllGoodsAdapter);
    }

    /**
     * Bound through ButterKnife. It re-sends the request with the current leftId.
     */
    @OnClick(R.id.btn_refresh)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                requestZJTabTypeAllGoodsBeanMethod();
                break;
        }
    }

    List<ZJTabTypeAllGoodsBean.ResultBean> typeAllGoods = new ArrayList<>();

    @Override
    public void setData(Object data) {

    }

    public void requestZJTabTypeAllGoodsBeanMethod() {
        Map<String, String> hashp = new HashMap<String, String>();
        /***获取区域ID*****/
        String area = SecureSharedPreferences.getString("districtid");
        hashp.put("area", area);
        // The category id is sent as a string, for example 12 becomes "12".
        hashp.put("cid",leftId + "");
        hashp.put("app", "howner");
        Bundle bundle = new Bundle();
        bundle.putInt("isLoadLeftSuccess", isLoadLeftSuccess);
        mPresenter.requestZJTabTypeAllGoodsBeanMethod(bundle, hashp);
    }

    @Override
    public void showLoading() {
        // 显示加载框
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // 隐藏加载框
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still on screen at destroy time is dismissed so it does not outlive the
        // fragment. The field is cleared only then.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before the snackbar is shown.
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
        // The target activity has to read the bundle from the extra named "bundle".
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        return getActivity();
    }

    @Override
    public void displayNoData() {
        // The display methods show one view and hide the other two.
        llEmpty.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorData() {
        llError.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void getRightTypeSuccess(List<ZJTabTypeAllGoodsBean.ResultBean> rightData) {
        recyclerview.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        // Clearing first makes each reply replace the whole grid rather than add to it.
        typeAllGoodsAdapter.clear();
        typeAllGoodsAdapter.addMoreData(rightData);
    }

}
