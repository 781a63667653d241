/*
 * Shows one construction order as two swipeable tabs, construction detail and payment detail, each
 * a fragment built with the same order id. initData reads that id from the launching Intent,
 * preferring a push payload over a plain extra. It then builds the fragments, wires the adapter to
 * the ViewPager and TabLayout, and posts an event. Dagger injects the presenter in
 * setupActivityComponent, and the contract's result callbacks are left empty. A single
 * loading-dialog field is shared by showLoading, hideLoading and onDestroy.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.di.component.DaggerZJConstructionDetailComponent;
import com.welnonia.di.module.ZJConstructionDetailModule;
import com.welnonia.mvp.contract.ZJConstructionDetailContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.welnonia.mvp.presenter.ZJConstructionDetailPresenter;
import com.welnonia.mvp.ui.fragment.ZJConstructionDetail2Fragment;
import com.welnonia.mvp.ui.fragment.ZJPlantPaymentDetail2Fragment;
import com.welnonia.mvp.ui.recyleradapter.MaterialPagerAdapter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ZJConstructionDetailActivity extends BaseActivity<ZJConstructionDetailPresenter> implements ZJConstructionDetailContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_layout)
    ViewPager vpLayout;
    LoadingDialog loadingDialog = null;

    /**
     * Order id passed to both fragments. It stays 0 if the Intent is null, and is -1 when there is
     * neither a push id nor an "id" extra.
     */
    private int orderid;
    private List<String> titleList;
    private List<Fragment> fragmentList;
    private MaterialPagerAdapter pagerAdapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerZJConstructionDetailComponent
                .builder()
                .appComponent(appComponent)
                .zJConstructionDetailModule(new ZJConstructionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_zjconstruction_detail;
    }

    @Override
    public void onResume() {
        // The same page name goes to onPageStart here and to onPageEnd in onPause, so the two
        // analytics calls pair up for this screen.
        MobclickAgent.onPageStart("施工详情");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("施工详情");
        super.onPause();
    }

    @Override
    public void initData() {
        try {
            MobclickAgent.onEvent(getThis(), "169");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        //推送的数据
        int pushOrderId = -1;
        if (intent !=null){
            // The push payload arrives as a Bundle under "bundle", the key launchActivity(Class,
            // Bundle) also uses. Its "pushdata" string must be a decimal integer; for example
            // "1024" gives orderid 1024.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null){
                String pushdata = bundle.getString("pushdata");
                if (!TextUtils.isEmpty(pushdata)){
                    pushOrderId = Integer.valueOf(pushdata);
                }
            }

            if (pushOrderId != -1){
                orderid = pushOrderId;
            }else {
                orderid = intent.getIntExtra("id",-1);
            }
        }
        titleList = new ArrayList<>();
        titleList.add("施工详情");
        titleList.add("付款详情");

        fragmentList = new ArrayList<>();
        // Each fragment gets its own Bundle holding the same "orderId", so the two fragments never
        // share an arguments object.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("orderId",orderid);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("orderId",orderid);
        fragmentList.add(ZJConstructionDetail2Fragment.newInstance(bundle1));
        fragmentList.add(ZJPlantPaymentDetail2Fragment.newInstance(bundle2));

        // The two tabs match the two entries in titleList and fragmentList; setupWithViewPager
        // then fills the tabs from the adapter's pages.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        pagerAdapter = new MaterialPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        vpLayout.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpLayout);
        // Once the pages are set up, posts code 7812 with message "isNotifyReplaceOrderRefresh" on
        // the default EventBus for any subscriber listening for it.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.code = 7812;
        messageEvent.message = "isNotifyReplaceOrderRefresh";
        EventBus.getDefault().post(messageEvent);
    }
    @OnClick({R.id.img_back})
    public void onViewClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_back:
                    MobclickAgent.onEvent(getThis(), "177");
                    finish();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
       // Each call builds a new dialog and overwrites the field, so hideLoading and onDestroy only
       // reach the most recent one.
       loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
       // The guard makes hideLoading a no-op before any showLoading, or when the dialog is already
       // hidden.
       if (loadingDialog != null && loadingDialog.isShowing()){
           loadingDialog.dismiss();
           loadingDialog.cancel();
       }
    }

    @Override
    public void displayNoData() {

    }

    @Override
    public void displayErrorData() {

    }

    @Override
    public void endRefresh() {

    }

    @Override
    public void isRefresh(boolean isRefresh) {

    }

    /**
     * Presenter result callback that is left empty, so a detail result reaching this view changes
     * nothing on screen.
     */
    @Override
    public void getConstructionDetailSuccess(ZJConstructionDetailBean.ResultBean body) {

    }

    @Override
    public void cancelServiceOrderSuccess(ZJCancelServiceOrderBean body) {

    }

    @Override
    public void confirmOverOrderSuccess(ZJConstructionConfirmOverBean body) {

    }



    @Override
    public void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean resultBean) {

    }
    public void reqZJConstructionDetailBeanMethod(){
    }
    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed and clears the
        // field; a dialog already hidden keeps its reference.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to the snackbar helper.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        UiUtils.startActivity(intent);
    }
    @Override
    public void launchActivity(@NonNull Class clazz,@NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // Extras go under "bundle", the key initData reads, so a screen like this one launched
        // this way finds them there.
        intent.putExtra("bundle",bundle);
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
}
