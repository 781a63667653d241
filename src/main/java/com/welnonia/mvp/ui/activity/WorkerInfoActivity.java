/*
 * Shows one worker's profile above two tabs of work cases. initData reads the worker id from the
 * intent, sets up the title bar, refresh header, tabs and pager, and then asks the presenter for
 * the profile. The presenter answers through onWorkerInfoBeanSuccess, which fills the header
 * views, draws a five-slot star row and loads the avatar on an IO thread. Pull-to-refresh repeats
 * the request and broadcasts a message so the case fragments reload as well. The booking and share
 * clicks depend on userInfo and shareBitmap, which stay null until a load has succeeded.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.eventbus.EventBusHelper;
import com.welnonia.app.utils.ToastUtils;
import com.welnonia.app.utils.UserUtils;
import com.welnonia.di.component.DaggerWorkerInfoComponent;
import com.welnonia.di.module.WorkerInfoModule;
import com.welnonia.mvp.contract.WorkerInfoContract;
import com.welnonia.mvp.model.entity.WorkerInfoBean;
import com.welnonia.mvp.presenter.WorkerInfoPresenter;
import com.welnonia.mvp.ui.fragment.WorkerCaseFragmentCallback;
import com.welnonia.mvp.ui.fragment.ZJExcellentCaseFragment;
import com.welnonia.mvp.ui.fragment.ZJOtherCaseFragment;
import com.welnonia.mvp.ui.util.StringUtil;
import com.welnonia.mvp.ui.util.UMengShareUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.roundImage.RoundedImageView;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import layout.SmartRefreshLayout;
import layout.header.ClassicsHeader;

/**
 * 工友详情页面
 */
public class WorkerInfoActivity extends BaseActivity<WorkerInfoPresenter> implements WorkerInfoContract.View {
    @BindView(R.id.tv_normal_title)
    TextView tvNormalTitle;
    @BindView(R.id.iv_title_action_right)
    ImageView ivTitleActionRight;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_worker_avatar)
    RoundedImageView ivWorkerAvatar;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_worker_workerage)
    TextView tvWorkerAge;
    @BindView(R.id.layout_worker_star)
    LinearLayout layoutWorkerStar;
    @BindView(R.id.tv_start_num)
    TextView tvStarNum;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.tv_worker_states)
    TextView tvWorkerStates;
    @BindView(R.id.tv_worker_speciality)
    TextView tvWorkerSpeciality;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_worker_self_appraisal)
    TextView tvWorkerSelfAppraisal;
    @BindView(R.id.tv_worker_order)
    TextView tvWorkerOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "worker_id" intent extra and passed to both case fragments, to each profile
     * request and to the reservation screen.
     */
    private String workerId;
    /**
     * Holds the two case fragments in tab order, so a tab position indexes straight into it; each
     * element must also be a Fragment, because the pager adapter casts it.
     */
    private List<WorkerCaseFragmentCallback> fragmentList;
    /**
     * Last profile delivered by the presenter; it is null until the first success, and onClick
     * checks for that before booking or sharing.
     */
    private WorkerInfoBean.ResultData userInfo;
    /**
     * Avatar bitmap, or the logo fallback, from the latest load; it is handed to the share call as
     * its image and is null until the avatar load finishes.
     */
    private Bitmap shareBitmap;
    /**
     * Subscription of the avatar load, disposed in onDestroy so that no result is delivered to a
     * destroyed activity.
     */
    private Disposable disposable;
    private UMengShareUtil uMengShareUtil;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkerInfoComponent
                .builder()
                .appComponent(appComponent)
                .workerInfoModule(new WorkerInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_worker_info;
    }

    @Override
    public void initData() {
        // Must run before initTabs, because the fragments are built with this id.
        workerId = getIntent().getStringExtra("worker_id");
        uMengShareUtil = new UMengShareUtil();
        initView();
        initTabs();
        // Runs last, after the views and refresh layout are configured, since the success callback
        // writes into them.
        mPresenter.requestWorkerInfoBeanMethod(workerId);
    }

    private void initTabs() {
        fragmentList = new ArrayList<>();
        fragmentList.add(ZJExcellentCaseFragment.newInstance(workerId));
        fragmentList.add(ZJOtherCaseFragment.newInstance(workerId));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab scrolls that tab's list back to the top; the
                // position matches the list index because setupWithViewPager builds the tabs from
                // this adapter in the same order.
                fragmentList.get(tab.getPosition()).smoothScroll2Top();
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at two, matching the two fragments added above.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 is the excellent-cases tab; any other position is the other-cases
                // tab.
                return position == 0 ? "优秀案例" : "其他案例";
            }
        });
        // Creates the tabs from the adapter's page titles, so tab order follows page order.
        tabs.setupWithViewPager(viewPager);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The spinner started here is stopped by finishRefresh in onWorkerInfoBeanSuccess or hideLoading.
            mPresenter.requestWorkerInfoBeanMethod(workerId);
            //刷新工友详情里的施工案例fragment
            EventBusHelper.getInstance().sendMessage("zj_worker_case_refresh");
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //直接位置改为false,则保持收缩状态
                appBar.setExpanded(false);
            }
        });
    }

    private void initView() {
        tvNormalTitle.setText("工友详情");
        ivTitleActionRight.setVisibility(View.VISIBLE);
        ivTitleActionRight.setImageResource(R.drawable.zjic_share);
        //禁止加载更多，允许下拉刷新
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // Classic header shown while the user pulls down.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onWorkerInfoBeanSuccess(WorkerInfoBean.ResultData bean) {
        userInfo = bean;
        //头像
        disposable = Observable.just(bean.getAvator())
                .map(avatar -> {
                    Bitmap avatarBitmap;
                    try {
                        // Glide's submit(...).get() blocks until the 55dp × 55dp bitmap is ready,
                        // which is why this map runs on Schedulers.io(); any exception while
                        // loading falls back to the bundled logo drawable.
                        avatarBitmap = Glide.with(this)
                                .asBitmap()
                                .load(avatar)
                                .submit(DeviceUtils.dp2px(55), DeviceUtils.dp2px(55))
                                .get();
                    } catch (Exception e) {
                        avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
                    return avatarBitmap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Runs on the main thread; the same bitmap is kept for sharing.
                    ivWorkerAvatar.setImageBitmap(bitmap);
                    shareBitmap = bitmap;
                }, throwable -> {
                });
        //姓名    --    age
        tvWorkerName.setText(bean.getName());
        // Fills the age format string from resources with getWorkage(), formatting numbers with
        // Locale.CHINA.
        tvWorkerAge.setText(String.format(Locale.CHINA, getString(R.string.str_format_worker_age), bean.getWorkage()));
        //忙碌
        if (bean.isBusyStatus()) {
            // A busy worker shows the status label and the button offers to book another worker;
            // onClick reads the same flag to pick the target screen.
            tvWorkerStates.setVisibility(View.VISIBLE);
            tvWorkerOrder.setText("预约其他工友");
        } else {
            tvWorkerStates.setVisibility(View.GONE);
            tvWorkerOrder.setText("预约他");
        }
        //星级
        layoutWorkerStar.removeAllViews();
        // The star row was just emptied, so a refresh rebuilds it rather than appending a second
        // row.
        double starCount = StringUtil.parseDouble(bean.getStar());
        // String.valueOf on a double prints "0.0" for zero, so zero is shown as "0"; other values
        // keep their decimal, e.g. 4 shows "4.0".
        tvStarNum.setText(starCount == 0 ? "0" : String.valueOf(starCount));
        // Truncation gives the number of full stars, e.g. 3.5 gives 3.
        int count = (int) starCount;
        for (int i = 0; i < count; i++) {
            View view = creatView(R.drawable.zjic_star_all);
            layoutWorkerStar.addView(view);
        }
        // Any fractional part, however small, adds one half star: 3.2 draws 3 full stars and 1
        // half star.
        if (count != starCount) {
            View view = creatView(R.drawable.zjic_star_half);
            layoutWorkerStar.addView(view);
        }

        // A half star already fills one slot, so 3.5 gives 4 - 3 = 1 empty star (3 full + 1 half +
        // 1 empty = 5), 4.0 gives 5 - 4 = 1, and a score of 0 gives five empty stars.
        if (count < 5) {
            //补足空星，共5颗
            int emptyCount = count != starCount ? 4 - count : 5 - count;
            for (int i = 0; i < emptyCount; i++) {
                View view = creatView(R.drawable.zjic_star_empty);
                layoutWorkerStar.addView(view);
            }
        }
        //特长服务
        tvWorkerSpeciality.setText(StringUtil.getPlaceHolderString(bean.getHownerLabels(), "暂未填写信息"));

        //工友类别
        tvWorkerType.setText(StringUtil.getPlaceHolderString(bean.getWorkerType(), "暂未填写信息"));
        //自我鉴定
        tvWorkerSelfAppraisal.setText(StringUtil.getPlaceHolderString(bean.getComment(), "暂未填写信息"));
        // Ends the pull-to-refresh spinner once every view is filled.
        refreshLayout.finishRefresh();
    }

    /**
     * Builds one 15dp × 14.6dp star cell with a 5dp right gap; with drawableRes 0 the cell stays
     * blank but keeps its size.
     */
    private View creatView(@DrawableRes int drawableRes) {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dp2px(15), DeviceUtils.dp2px(14.6f));
        params.setMargins(0, 0, DeviceUtils.dp2px(5), 0);
        if (drawableRes != 0) {
            view.setBackgroundResource(drawableRes);
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Dialog from the latest showLoading call, dismissed by hideLoading and onDestroy.
     */
    LoadingDialog loadingDialog = null;

    @Override
    public void showLoading() {
        // A new dialog is created on every call, replacing the stored reference.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Also stops the refresh spinner, so a request that ends without reaching
        // onWorkerInfoBeanSuccess still clears it.
        refreshLayout.finishRefresh();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
        // Disposing stops a pending avatar load from setting its bitmap after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here and never reaches the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        // The bundle travels as a single extra under the key "bundle", so the target screen must
        // read it by that key.
        intent.putExtra("bundle", bundle);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_action_right, R.id.tv_worker_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_worker_order:
                // Login is checked first, so a logged-out user goes to the login screen even
                // before the profile has loaded.
                if (!UserUtils.isLogin()) {
                    launchActivity(ZJLoginActivity.class);
                } else if (userInfo == null) {
                    // No profile has arrived yet, whether still loading or failed, so there is no
                    // busy flag to choose a screen by.
                    ToastUtils.toast("预约出错!");
                } else {
                    // A busy worker sends the user to the all-workers list; a free one opens the
                    // reservation screen for this worker id.
                    if (userInfo.isBusyStatus()) {
                        launchActivity(ZJAllWorkerActivity.class);
                    } else {
                        Intent i = new Intent(getContext(), ZJWorkerReserveActivity.class);
                        i.putExtra("worker_id", workerId);
                        startActivity(i);
                    }
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_action_right:
                Logger.e(String.valueOf(userInfo));
                // Sharing needs a loaded profile with a non-empty share URL; otherwise a centred
                // toast refuses.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getWorkerShareUrl())) {
                    ToastUtils.toastInCenter("不允许分享");
                } else {
                    // The title is the worker name plus a "personal profile" suffix, and the
                    // description is the self-appraisal or a placeholder; shareBitmap can still be
                    // null if the avatar has not arrived.
                    uMengShareUtil.share(this,
                            userInfo.getWorkerShareUrl(),
                            shareBitmap,
                            userInfo.getName() + "个人档案",
                            StringUtil.getPlaceHolderString(userInfo.getComment(),
                                    "示例平台认证工友"));
                }

                break;
        }
    }
}
