/*
 * Shows the result of a goods keyword search as a list of brands, with a ZJBrandTypeGoodsFragment
 * for the selected brand in a child container. initData reads the "searchContent" argument and, if
 * it is not empty, asks the presenter for results under the "keyword" key. The view methods
 * getGoodsSearchSuccess, displayNoData and displayErrorData then switch among three panels
 * (content, empty and error), and only one of them is visible at a time. Tapping a brand row
 * replaces the child fragment with one for that brand and the same search text, and the refresh
 * button sends the same request again.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJGoodsSearchResultComponent;
import com.welnonia.di.module.ZJGoodsSearchResultModule;
import com.welnonia.mvp.contract.ZJGoodsSearchResultContract;
import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;
import com.welnonia.mvp.presenter.ZJGoodsSearchResultPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJGoodsSearchLeftAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZJGoodsSearchResultFragment extends BaseFragment<ZJGoodsSearchResultPresenter> implements ZJGoodsSearchResultContract.View ,ZJGoodsSearchLeftAdapter.OnItemClickListener{

    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ZJBrandTypeGoodsFragment brandTypeGoodsFragment;
    private FragmentTransaction fragmentTransaction;
    private ZJGoodsSearchLeftAdapter brandTypeAdapter;
    /**
     * Empty list handed to the adapter at setup, before any result has arrived.
     */
    private List<ZJGoodsSearchResultBean.ResultBean> typeNames=new ArrayList<>();
    private String searchContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    public static ZJGoodsSearchResultFragment newInstance(Bundle bundle){
        ZJGoodsSearchResultFragment fragment=new ZJGoodsSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJGoodsSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .zJGoodsSearchResultModule(new ZJGoodsSearchResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjgoods_search_result, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
       //统计时长
        MobclickAgent.onPageStart("商品搜索结果");
    }

    @Override
    public void onPause() {
        super.onPause();
      //结束统计时长
        MobclickAgent.onPageEnd("商品搜索结果");
    }

    @Override
    public void initData() {
        // The adapter has to exist before a request goes out, because the success callback adds
        // rows to it.
        initGoodsSearchRecyclerview();
        Bundle bundle=getArguments();
        if (bundle!=null){
            searchContent=bundle.getString("searchContent");
            // If the argument is missing or empty, no request is sent and the panels keep the
            // visibility the layout gives them.
            if (!TextUtils.isEmpty(searchContent)){
                showContent();
                requestZJGoodsSearchResultBeanMethod();
            }

        }
    }
    @OnClick({ R.id.btn_refresh})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Reuses the searchContent stored by initData. It does not call showContent, so
                // the error panel stays up until a result or no-data callback switches it.
                requestZJGoodsSearchResultBeanMethod();
                break;
        }
    }
    /**
     * 初始化搜索
     */
    private void initGoodsSearchRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        brandTypeAdapter=new ZJGoodsSearchLeftAdapter(recyclerview);
        brandTypeAdapter.setData(typeNames);
        recyclerview.setAdapter(brandTypeAdapter);
       brandTypeAdapter.setOnItemClickListener(this);
    }
    /**
     * Called by the adapter with the tapped row. The child fragment gets that row's brand id
     * together with the original search text.
     */
    @Override
    public void itemClick(ZJGoodsSearchResultBean.ResultBean resultBean, int position) {
    //根据选择跳出对应选项的商品列表
    showGoodsFragment(resultBean.getBrand_id(),searchContent);
    }
    @Override
    public void setData(Object data) {

    }
    /**
     * 搜索品牌下商品
     */
    public void requestZJGoodsSearchResultBeanMethod() {
        // The only request field is the keyword. The Bundle passed with it is empty.
        Map<String, String> hashp = new HashMap<String, String>();
        hashp.put("keyword",searchContent);
        Bundle bundle = new Bundle();
        mPresenter.requestZJGoodsSearchResultBeanMethod(bundle,hashp);
    }
    LoadingDialog loadingDialog=null;
    @Override
    public void showLoading() {
        // Each call creates a new dialog and keeps only the newest one in loadingDialog. That is
        // the one hideLoading and onDestroy dismiss.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still open when the fragment is destroyed, then drops the
        // reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }
    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent=new Intent(getThis(),clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent=new Intent(getThis(),clazz);
        intent.putExtra("bundle",bundle);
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
        showEmpty();
    }

    @Override
    public void displayErrorData() {
        showError();
    }

    @Override
    public void getGoodsSearchSuccess(List<ZJGoodsSearchResultBean.ResultBean> datas) {
    // The list must have at least one element: get(0) throws on an empty list. The first brand is
    // marked selected and its goods are shown at once.
    showContent();
    datas.get(0).setSelectFlag(true);
    brandTypeAdapter.addMoreData(datas);
    showGoodsFragment(datas.get(0).getBrand_id(),searchContent);
    }
    /**
     * The bundle keys "brandId" and "searchContent" are what the child fragment receives. For
     * example, brand 5 with the search "tea" gives {brandId=5, searchContent="tea"}. replace swaps
     * out whatever fragment is in fl_container. The child fragment manager ties the child's
     * lifecycle to this fragment, and commit runs the swap asynchronously.
     */
    public void showGoodsFragment(int brandId,String searchContent){
    Bundle bundle=new Bundle();
        bundle.putInt("brandId",brandId);
        bundle.putString("searchContent",searchContent);
        brandTypeGoodsFragment= ZJBrandTypeGoodsFragment.newInstance(bundle);
        fragmentTransaction=getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container,brandTypeGoodsFragment);
        fragmentTransaction.commit();
    }
    /**
     * Each of the three show methods sets exactly one of the error, empty and content panels to
     * VISIBLE and the other two to GONE.
     */
    private void showError() {
        llError.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }
    private void showEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
    }
    private void showContent() {
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }
}
