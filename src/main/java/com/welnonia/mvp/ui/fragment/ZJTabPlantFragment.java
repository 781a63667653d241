/*
 * Hosts a two-tab pager. initData builds two child fragments with matching titles, wraps them in
 * MaterialPagerAdapter on the child fragment manager, and links the TabLayout to the ViewPager so
 * the tabs and pages switch together. initView keeps the inflated root in a weak reference, so a
 * later call reuses that view after detaching it from its old parent. The presenter is injected in
 * setupFragmentComponent. Loading is shown with a LoadingDialog that showLoading creates and
 * hideLoading or onDestroy dismiss.
 */
package com.welnonia.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJTabPlantComponent;
import com.welnonia.di.module.ZJTabPlantModule;
import com.welnonia.mvp.contract.ZJTabPlantContract;
import com.welnonia.mvp.presenter.ZJTabPlantPresenter;
import com.welnonia.mvp.ui.recyleradapter.MaterialPagerAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZJTabPlantFragment extends BaseFragment<ZJTabPlantPresenter> implements ZJTabPlantContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;
    /**
     * The title list and the fragment list are filled in parallel in initData, so index 0 labels
     * the first page and index 1 labels the second.
     */
    private ArrayList<String> titleList;
    private MaterialPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;

    public static ZJTabPlantFragment newInstance(Bundle bundle) {
        ZJTabPlantFragment fragment = new ZJTabPlantFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerZJTabPlantComponent
                .builder()
                .appComponent(appComponent)
                .zJTabPlantModule(new ZJTabPlantModule(this))
                .build()
                .inject(this);
    }

    /**
     * Holding the root only weakly means that if the garbage collector clears it, initView falls
     * back to inflating a fresh layout.
     */
    protected WeakReference<View> mRootView;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // This branch runs on the first call or after the reference was cleared. The layout is
        // inflated with no parent, so the container passed in is not used.
        if(mRootView==null||mRootView.get()==null){
            View content =LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zjtab_plant, null);
            mRootView =   new WeakReference<View>(content);
        }else{
            // A reused view may still sit in the previous container. It is removed first because
            // Android throws if a view that already has a parent is added to another one.
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if(parent!=null){
                parent.removeView(mRootView.get());
            }
        }
        return mRootView.get();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so each visible period
        // is reported as one page view.
        MobclickAgent.onPageStart("工地");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工地");
    }

    @Override
    public void initData() {
        // Any analytics failure is swallowed so that it cannot stop the tabs from being built.
        try {
            MobclickAgent.onEvent(getActivity(), "4");
        } catch (Exception e) {
        }
        titleList = new ArrayList<>();
        titleList.add("我的工地");
        titleList.add("周边工地");
        fragmentList = new ArrayList<>();
        fragmentList.add(ZJMinePlantFragment.newInstance(new Bundle()));
        fragmentList.add(ZJNearbyPlantFragment.newInstance(new Bundle()));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Pages are nested fragments, so they must be managed by the child fragment manager, not
        // the activity's.
        pagerAdapter = new MaterialPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpLayout.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(vpLayout);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Sends a fixed credentials map and an empty bundle to the presenter.
     */
    public void requestZJTabPlantBeanMethod() {
        Map<String, String> hashp = new HashMap<String, String>();
        hashp.put("account", "10000000000");
        hashp.put("password", "PASSWORD_PLACEHOLDER");

        Bundle bundle = new Bundle();
        mPresenter.requestZJTabPlantBeanMethod(bundle,hashp);
    }

    LoadingDialog loadingDialog = null;

    /**
     * A new dialog is created on each call and kept in the field, so that hideLoading and
     * onDestroy act on the latest one.
     */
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
        // A dialog still showing at destroy time is closed here so it does not outlive the
        // fragment. The field is cleared only in that case.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is built.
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
        // The launched activity must read the bundle from the extra named "bundle".
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getThis() {
        // getActivity returns null while the fragment is not attached, so callers such as the
        // Intent constructors need an attached fragment.
        return getActivity();
    }

}
