/*
 * Shows the user's orders on two pages, one fragment per tab, with the TabLayout bound to a
 * ViewPager through MaterialPagerAdapter, and offers a customer-service call. Tapping the service
 * icon hides it and opens ZJCustomServiceDialog. Choosing call there reaches onCall, which shows a
 * confirm popup for the service number and, once CALL_PHONE is granted, dials it directly. The
 * isCallDialog flag, shared by onCall's handlers and onDismiss, decides when the icon becomes
 * visible again.
 */
package com.welnonia.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.config.Contants;
import com.welnonia.di.component.DaggerZJMineOrderComponent;
import com.welnonia.di.module.ZJMineOrderModule;
import com.welnonia.mvp.contract.ZJMineOrderContract;
import com.welnonia.mvp.presenter.ZJMineOrderPresenter;
import com.welnonia.mvp.ui.fragment.ZJOptionalOrderFragment;
import com.welnonia.mvp.ui.fragment.ZJReplaceOrderFragment;
import com.welnonia.mvp.ui.recyleradapter.MaterialPagerAdapter;
import com.welnonia.mvp.ui.widget.ConfirmCommonPopUp;
import com.welnonia.mvp.ui.widget.DialogUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJCustomServiceDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class ZJMineOrderActivity extends BaseActivity<ZJMineOrderPresenter> implements ZJMineOrderContract.View, ZJCustomServiceDialog.OnCallListener {

    /**
     * Replaced on every showLoading; hideLoading and onDestroy dismiss it only while it is
     * showing.
     */
    LoadingDialog loadingDialog = null;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;
    @BindView(R.id.img_custom_service)
    ImageView imgCustomService;

    private MaterialPagerAdapter pagerAdapter;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private ZJCustomServiceDialog customServiceDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerZJMineOrderComponent
                .builder()
                .appComponent(appComponent)
                .zJMineOrderModule(new ZJMineOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjmine_order;
    }

    @Override
    public void initData() {
        // The two lists are built in matching order and passed together to the pager adapter.
        titleList = new ArrayList<>();
        titleList.add("工友代选");
        titleList.add("业主自选");

        fragmentList = new ArrayList<>();
        fragmentList.add(ZJReplaceOrderFragment.newInstance(new Bundle()));
        fragmentList.add(ZJOptionalOrderFragment.newInstance(new Bundle()));

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER); //tab居中

        pagerAdapter = new MaterialPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpLayout.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpLayout);
        // Page 0 is selected in both the tab strip and the pager so the two start in step.
        tabLayout.getTabAt(0).select();

        vpLayout.setCurrentItem(0);
        // A limit of 2 is more than the one neighbour the second page needs, so both order
        // fragments stay alive and are not rebuilt when switching tabs.
        vpLayout.setOffscreenPageLimit(2);

        // One dialog is made here and reused for every tap; its call and dismiss events come back
        // to this activity's onCall and onDismiss.
        customServiceDialog = new ZJCustomServiceDialog(getThis());
        customServiceDialog.setOnCallListener(this);
    }

    @OnClick({R.id.img_back, R.id.img_custom_service})
    public void onViewClick(View view) {
        // The whole switch sits in one try, so an exception from analytics or from showing the
        // dialog is printed instead of crashing the click.
        try {
            switch (view.getId()) {
                case R.id.img_back: {
                    // 友盟自定义事件统计
                    MobclickAgent.onEvent(getThis(), "170");
                    finish();
                    break;
                }
                case R.id.img_custom_service: {
                    MobclickAgent.onEvent(getThis(), "168");
                    // The icon is hidden while the dialog is up and shown again by onDismiss or by
                    // the call popup's handlers.
                    imgCustomService.setVisibility(View.GONE);
                    customServiceDialog.show();
                    break;
                }
                default: {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    public void reqZJMineOrderBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("account", "13000000000");
        requestBody.put("password", "YOUR_PASSWORD");
        Bundle bundle = new Bundle();
        mPresenter.requestZJMineOrderBeanMethod(bundle, requestBody);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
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

    /**
     * 是否正在显示呼叫确认框
     */
    private boolean isCallDialog = false;

    @Override
    public void onCall() {
        // Set first so that onDismiss, if the service dialog closes now, leaves the icon hidden
        // while the confirm popup is open.
        isCallDialog = true;
        String tel = Contants.CUSTOMPHONE;
        // The popup shows the number with cancel and call buttons; the first listener asks for
        // CALL_PHONE, while the second only restores the icon and clears the flag.
        ConfirmCommonPopUp confirmCommonPopUp = DialogUtil.showCommonAlret(this, tel, "取消", "呼叫", null, new ConfirmCommonPopUp.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil permissionUtil = new PermissionUtil(ZJMineOrderActivity.this);
                permissionUtil.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Rechecked before dialling because ACTION_CALL places the call directly,
                        // and Android refuses it with a SecurityException when CALL_PHONE is not
                        // held.
                        if (ActivityCompat.checkSelfPermission(ZJMineOrderActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            imgCustomService.setVisibility(View.VISIBLE);
                            isCallDialog = false;

                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + tel);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        // On denial the icon returns and the flag clears, the same reset the
                        // cancel path performs.
                        showMessage("您拒绝了拨打电话权限");
                        imgCustomService.setVisibility(View.VISIBLE);
                        isCallDialog = false;
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        // Reads only the first denied permission, so it expects a non-empty list;
                        // this path leaves the icon and flag as they are.
                        showMessage("这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限");
                    }
                });
            }
        }, new ConfirmCommonPopUp.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgCustomService.setVisibility(View.VISIBLE);
                isCallDialog = false;
            }
        }, true);
        // Any dismissal of the popup also restores the icon and clears the flag.
        confirmCommonPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgCustomService.setVisibility(View.VISIBLE);
                isCallDialog = false;
            }
        });
    }

    @Override
    public void onDismiss() {
        // While the confirm popup is open the icon is left hidden; otherwise closing the service
        // dialog without calling shows it again.
        if (!isCallDialog) {
            imgCustomService.setVisibility(View.VISIBLE);
        }
    }

}
