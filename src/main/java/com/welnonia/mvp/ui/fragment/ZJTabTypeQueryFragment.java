/*
 * Shows a vertical list of categories and, inside fl_container, a ZJTabTypeAllGoodsFragment for
 * the chosen category. initData builds the list and calls requestZJTabTypeQueryBeanMethod. That
 * method sends the stored district as "area" and the isErrorRefresh flag to the presenter. The
 * contract callbacks getLeftTypeSuccess, displayNoData and displayErrorData each leave exactly one
 * of the content, empty and error layouts visible. On success the first category is marked
 * selected and gets a goods fragment; tapping a category swaps in a fresh one for that id. A
 * "killSelectorCityA" bus event, like the refresh button, fetches the list again.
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
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJTabTypeQueryComponent;
import com.welnonia.di.module.ZJTabTypeQueryModule;
import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;
import com.welnonia.mvp.presenter.ZJTabTypeQueryPresenter;
import com.welnonia.mvp.ui.recyleradapter.ZJTabTypeQueryAdapter;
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

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ZJTabTypeQueryFragment extends BaseFragment<ZJTabTypeQueryPresenter> implements ZJTabTypeQueryContract.View,ZJTabTypeQueryAdapter.OnItemClickListener {


    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Kept so that showLoading can avoid stacking dialogs and hideLoading and onDestroy can close
     * the one on screen.
     */
    LoadingDialog loadingDialog = null;

    /**
     * Both fields hold only the latest child fragment and transaction; each itemClick or
     * successful load replaces them.
     */
    private ZJTabTypeAllGoodsFragment allGoodsFragment = null;
    private FragmentTransaction fragmentTransaction = null;

    private ZJTabTypeQueryAdapter typeQueryAdapter; // 左侧视图适配

    /**
     * Empty list handed to the adapter at setup; getLeftTypeSuccess later gives the adapter
     * leftData instead.
     */
    List<ZJTabTypeQueryBean.ResultBean> typeNames = new ArrayList<>();
    public static ZJTabTypeQueryFragment newInstance(Bundle bundle) {
        ZJTabTypeQueryFragment fragment = new ZJTabTypeQueryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module wrapping this view and injects this fragment;
        // requestZJTabTypeQueryBeanMethod relies on the injected mPresenter.
        DaggerZJTabTypeQueryComponent
                .builder()
                .appComponent(appComponent)
                .zJTabTypeQueryModule(new ZJTabTypeQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zjtab_type_query, container, false);
    }

    /**
     * Set true by the refresh button and set by isErrorRefresh(boolean); nothing here resets it,
     * so after one refresh click it stays true until isErrorRefresh(false) is called.
     */
    private boolean isErrorRefresh = false; // 判断是否是错误布局的刷新

    /**
     * 刷新地址切换
     **/
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMain(String event) {
        // Null, empty and any other strings are ignored; only "killSelectorCityA" clears the list
        // and re-requests.
        if (TextUtils.isEmpty(event)) return;
        if ("killSelectorCityA".equals(event)) {
            typeQueryAdapter.clear();
            requestZJTabTypeQueryBeanMethod();
        }
    }

    @Override
    public void initData() {

        // Analytics failures are swallowed so they cannot stop the list from being set up.
        try {
            MobclickAgent.onEvent(getActivity(), "82");
        } catch (Exception e) {}
        // Must run before the request, because getLeftTypeSuccess and onMain use typeQueryAdapter,
        // which is null until this runs.
        initTypeQueryRecyclerview();
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        requestZJTabTypeQueryBeanMethod();
    }

    private void initTypeQueryRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the RecyclerView itself, and this fragment receives item clicks through
        // itemClick.
        typeQueryAdapter = new ZJTabTypeQueryAdapter(recyclerview);
        typeQueryAdapter.setData(typeNames);
        recyclerview.setAdapter(typeQueryAdapter);
        typeQueryAdapter.setItemClickListener(this);
    }

    @Override
    public void itemClick(ZJTabTypeQueryBean.ResultBean ownInfoBean, int position) {
        try {
            MobclickAgent.onEvent(getActivity(), "85");
        } catch (Exception e) {}

        Bundle bundle = new Bundle();
        // The id is read from the adapter's list at position rather than from ownInfoBean. A new
        // goods fragment is built even when the same item is tapped again, and this bundle lacks
        // the "isLoadLeftSuccess" entry added on first load.
        bundle.putInt("leftId", typeQueryAdapter.getData().get(position).getId());
        allGoodsFragment = ZJTabTypeAllGoodsFragment.newInstance(bundle);
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, allGoodsFragment);
        fragmentTransaction.commit();

    }


    @Override
    public void setData(Object data) {

    }

    public void requestZJTabTypeQueryBeanMethod() {
        String area = SecureSharedPreferences.getString("districtid");
        Map<String, String> hashp = new HashMap<String, String>();
        hashp.put ("app", "howner");
        // "area" is the "districtid" value from SecureSharedPreferences, the same key for every
        // request.
        hashp.put ("area", area);
        Bundle bundle = new Bundle();
        // The flag is passed as it stands at call time; this method does not change it.
        bundle.putBoolean("isErrorRefresh", isErrorRefresh);
        mPresenter.requestZJTabTypeQueryBeanMethod(bundle, hashp);
    }

    @Override
    public void showLoading() {
        // Returns early while a dialog is already showing, so repeated calls show only one.
        if (loadingDialog != null && loadingDialog.isShowing()) return;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

    }

    @Override
    public void hideLoading() {
        // The reference is kept after closing; the next showLoading sees it not showing and builds
        // a new dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when a dialog was showing; otherwise the old reference is left
        // as is.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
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
        // The extras go under the single key "bundle", so the started activity must read them from
        // there.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        return this.getActivity();
    }

    @Override
    public void displayNoData() {
        // Empty state: only the empty layout is visible.
        llEmpty.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

    }

    @Override
    public void displayErrorData() {
        // Error state: only the error layout, which holds the refresh button, is visible.
        llError.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

    }

    @Override
    public void isErrorRefresh(boolean isErrorRefresh) {
        this.isErrorRefresh = isErrorRefresh;
    }


    @Override
    public void getLeftTypeSuccess(List<ZJTabTypeQueryBean.ResultBean> leftData) {
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);

        // Clears the old categories before the new list is set.
        typeQueryAdapter.clear();

        // Requires leftData to hold at least one item; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        leftData.get(0).setSelectFlag(true);

        /*刷新左侧适配器*/
        typeQueryAdapter.notifyItemChangedWrapper(0);
        typeQueryAdapter.setData(leftData);

        fragmentTransaction = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("leftId", leftData.get(0).getId());
        // Only this first-load path adds "isLoadLeftSuccess" with 999, which sets this bundle
        // apart from the one itemClick builds.
        bundle.putInt("isLoadLeftSuccess", 999);
        allGoodsFragment = ZJTabTypeAllGoodsFragment.newInstance(bundle);
        fragmentTransaction.replace(R.id.fl_container, allGoodsFragment);
        fragmentTransaction.commit();

    }

    @OnClick(R.id.btn_refresh)
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.btn_refresh:
                // The flag is set before the request so the bundle built in
                // requestZJTabTypeQueryBeanMethod carries true.
                isErrorRefresh = true;
                requestZJTabTypeQueryBeanMethod();
                break;

        }
    }



}
