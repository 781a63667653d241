/*
 * Shows a worker's order cases in two swipeable tabs, excellent and other, each backed by its own
 * fragment that receives the worker id. The id comes from the "param" string of the "bundle"
 * extra, the same extra key that launchActivity uses when starting other screens. Dagger supplies
 * the presenter through setupActivityComponent, and the remaining methods implement the contract's
 * view callbacks for loading, messages and navigation.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJAllHistoryOrder2Component;
import com.welnonia.di.module.ZJAllHistoryOrder2Module;
import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.welnonia.mvp.presenter.ZJAllHistoryOrder2Presenter;
import com.welnonia.mvp.ui.fragment.ZJExcellentOrderFragment;
import com.welnonia.mvp.ui.fragment.ZJOtherOrderFragment;
import com.welnonia.mvp.ui.recyleradapter.MaterialPagerAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZJAllHistoryOrder2Activity extends BaseActivity<ZJAllHistoryOrder2Presenter> implements ZJAllHistoryOrder2Contract.View {
    LoadingDialog loadingDialog = null;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerZJAllHistoryOrder2Component
                .builder()
                .appComponent(appComponent)
                .zJAllHistoryOrder2Module(new ZJAllHistoryOrder2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjall_history_order2;
    }


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;
    private List<String> titleList;

    private MaterialPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Stays empty when the activity starts without a "bundle" extra; a bundle lacking "param"
     * makes it null instead.
     */
    private String workerId="";

    @Override
    public void initData() {
        // Titles are matched to fragments by position, so titleList and fragmentList must be
        // filled in the same order.
        titleList = new ArrayList<>();
        titleList.add("优秀案例");
        titleList.add("其他案例");
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            workerId = bundle.getString("param");
        }
        fragmentList = new ArrayList<>();
        // Each fragment gets its own Bundle carrying the id under the key "worker_id".
        Bundle bundle1 = new Bundle();
        bundle1.putString("worker_id",workerId);

        Bundle bundle2 = new Bundle();
        bundle2.putString("worker_id",workerId);
        fragmentList.add(ZJExcellentOrderFragment.newInstance(bundle1));
        fragmentList.add(ZJOtherOrderFragment.newInstance(bundle2));

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        pagerAdapter = new MaterialPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpLayout.setAdapter(pagerAdapter);

        // Linking the pager rebuilds the tabs from the adapter, so the tab labels come from
        // titleList.
        tabLayout.setupWithViewPager(vpLayout);
    }

    @OnClick({R.id.img_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Each analytics event has its own try, so a failure in one still records the
                // other and the screen still closes.
                try {
                    MobclickAgent.onEvent(this.getThis(), "66");
                } catch (Exception e) {
                }
                try {
                    MobclickAgent.onEvent(this.getThis(), "70");
                } catch (Exception e) {
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call, and only the latest one is kept for hideLoading
        // and onDestroy.
        loadingDialog = new LoadingDialog(this.getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    /**
     * Puts account and password entries in a request body and passes them with an empty Bundle to
     * the presenter.
     */
    public void reqZJAllHistoryOrder2BeanMethod() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("account", "13800000000");
        bodyParams.put("password", "YOUR_PASSWORD");
        Bundle bundle=new Bundle();

        mPresenter.requestZJAllHistoryOrder2BeanMethod(bundle, bodyParams);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it is not left attached to the destroyed
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 展示信息
     *
     * @param message 文本信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * 启动intent
     *
     * @param clazz
     */
    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(this.getThis(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(this.getThis(), clazz);
        // Stored under "bundle", the key initData reads when this activity is the target.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getThis() {
        return this;
    }
}
