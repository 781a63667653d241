/*
 * Shows a two-page pager screen with tabs and a search icon. initView inflates the layout once and
 * reuses it while the weak reference still holds it. initData pairs a title list with a list of
 * child fragments, hands both to MaterialPagerAdapter on the child fragment manager, and links the
 * TabLayout to the ViewPager. The search icon is visible only while the first page is selected;
 * tapping it logs two analytics events and opens ZJGoodsSearchActivity. The remaining contract
 * methods show or hide a LoadingDialog kept in a field, show snackbar messages and start
 * activities from the host activity.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJTabMaterialComponent;
import com.welnonia.di.module.ZJTabMaterialModule;
import com.welnonia.mvp.contract.ZJTabMaterialContract;
import com.welnonia.mvp.presenter.ZJTabMaterialPresenter;
import com.welnonia.mvp.ui.activity.ZJGoodsSearchActivity;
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
import java.util.List;
import java.util.Map;

public class ZJTabMaterialFragment extends BaseFragment<ZJTabMaterialPresenter> implements ZJTabMaterialContract.View {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;

    private MaterialPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    /**
     * Held weakly so the inflated view can be reused across initView calls without this fragment
     * keeping it alive; once it has been collected, initView inflates a new one.
     */
    protected WeakReference<View> mRootView;


    public static ZJTabMaterialFragment newInstance(Bundle bundle) {
        ZJTabMaterialFragment fragmentCloathin = new ZJTabMaterialFragment();
        fragmentCloathin.setArguments(bundle);
        return fragmentCloathin;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerZJTabMaterialComponent
                .builder()
                .appComponent(appComponent)
                .zJTabMaterialModule(new ZJTabMaterialModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存
        if(mRootView == null || mRootView.get() == null) {
            // Inflated with a null parent, so the view is not attached here; the returned view is
            // attached to a container by the caller.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zjtab_material, null);
            mRootView = new WeakReference<View>(v);
        } else {
            // A reused view must first be detached from its previous parent, because a view that
            // still has a parent cannot be added to another container.
            final ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }
        return mRootView.get();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("材料");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("材料");
    }
    @Override
    public void initData() {
        try {
            MobclickAgent.onEvent(getActivity(), "2");
        }catch (Exception e){

        }
        // Page 0 is selected at start, so the icon starts visible to match the page-change rule
        // below.
        imgSearch.setVisibility(View.VISIBLE);
        titleList = new ArrayList<String>();
        titleList.add("分类查询");
        titleList.add("品质生活");

        // Order must match titleList, because the adapter pairs them by position: index 0 is the
        // type-query page and index 1 the quality-life page.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(ZJTabTypeQueryFragment.newInstance(new Bundle()));
        fragmentList.add(ZJTabQualityLifeFragment.newInstance(new Bundle()));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new
                MaterialPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpLayout.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(vpLayout);

        vpLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 shows the search icon; for example, selecting position 1 sets it
                // to GONE.
                if (position == 0){
                    imgSearch.setVisibility(View.VISIBLE);
                }
                else{
                    imgSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Each analytics call has its own try block, so a failure logging one event
                // neither skips the other nor stops the search screen from opening.
                try {
                    MobclickAgent.onEvent(getActivity(), "84");
                }
                catch (Exception e){

                }
                try {
                    MobclickAgent.onEvent(getActivity(), "92");
                }
                catch (Exception e){

                }
                launchActivity(ZJGoodsSearchActivity.class);
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    //请求网络
    public void requestZJTabMaterialBeanMethod() {
        // Builds the request parameters and passes them to the presenter along with an empty
        // Bundle.
        Map<String, String> hashp = new HashMap<>();
        hashp.put("account", "13800000000");
        hashp.put("password", "PASSWORD_PLACEHOLDER");
        Bundle bundle = new Bundle();
        mPresenter.requestZJTabMaterialBeanMethod(bundle, hashp);

    }

    //加载对话框显示
    LoadingDialog loadingDialog = null;

    @Override
    public void showLoading() {
        // A new dialog is created on every call and replaces the field reference, so hideLoading
        // and onDestroy act only on the most recent one.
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
        // Dismisses a dialog that is still showing so it does not outlive the fragment; the field
        // is cleared only in that case.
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
        // The host activity serves as the context, so the fragment must be attached when this is
        // called.
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The bundle travels as a single extra under the key "bundle", so the target activity must
        // read it by that key.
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
}
