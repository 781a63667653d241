/*
 * Shows one worker's profile and the actions tied to it. initData reads the worker id from the
 * launching intent, switches to the content panel and asks the presenter for details. The
 * presenter answers through getWorkerDetailSuccess, displayNoData or displayErrorData, and each of
 * these leaves exactly one of the content, empty and error panels visible. workerId is shared by
 * the request and the history and reserve launches. imgWorkerPath is set only by a successful load
 * with a usable avatar, and the image click checks it before opening a preview. A busy worker
 * locks both the reserve button and the clause checkbox.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJWorkerDetailComponent;
import com.welnonia.di.module.ZJWorkerDetailModule;
import com.welnonia.mvp.contract.ZJWorkerDetailContract;
import com.welnonia.mvp.model.entity.ZJWorkerDetailBean;
import com.welnonia.mvp.presenter.ZJWorkerDetailPresenter;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJStarBar;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import glideimageview.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZJWorkerDetailActivity extends BaseActivity<ZJWorkerDetailPresenter>
        implements ZJWorkerDetailContract.View {

    @BindView(R.id.cb_clause)
    CheckBox            cbClause;
    @BindView(R.id.tv_clause)
    TextView            tvClause;
    @BindView(R.id.img_worker)
    ImageView           imgWorker;
    @BindView(R.id.tv_name)
    TextView            tvName;
    @BindView(R.id.tv_order)
    TextView            tvOrder;
    @BindView(R.id.tv_score)
    TextView            tvScore;
    @BindView(R.id.sb_star)
    ZJStarBar           sbStar;
    @BindView(R.id.tv_specialty)
    TextView            tvSpecialty;
    @BindView(R.id.tv_worker_years)
    TextView            tvWorkerYears;
    @BindView(R.id.tv_evaluate)
    TextView            tvEvaluate;
    @BindView(R.id.ll_empty)
    LinearLayout        llEmpty;
    @BindView(R.id.ll_error)
    LinearLayout        llError;
    @BindView(R.id.btn_refresh)
    Button              btnRefresh;
    @BindView(R.id.content_layout)
    LinearLayout        contentLayout;
    @BindView(R.id.iv_toolbar_back)
    ImageView           ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView            tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView            tvToolbarTxtright;
    @BindView(R.id.btn_reserve)
    Button              btnReserve;
    @BindView(R.id.ll_order_all)
    RelativeLayout      llOrderAll;
    @BindView(R.id.tv_busy_warn)
    TextView            tvBusyWarn;

    /**
     * Replaced by a new dialog on every showLoading call; hideLoading and onDestroy act on it only
     * while it is showing.
     */
    LoadingDialog              loadingDialog         = null;
    /**
     * initData overwrites this with the intent's worker_id extra. Intent.getStringExtra returns
     * null when that extra is absent.
     */
    private String             workerId = "";
    /**
     * Set only when a loaded avatar is non-empty and is not the literal text "null"; until then it
     * stays null.
     */
    private String             imgWorkerPath;
    /**
     * Written only when the clause text is tapped, from a string resource.
     */
    private String             url;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the contract's View. inject fills mPresenter, which
        // reqZJWorkerDetailBeanMethod calls, so injection has to be done before initData runs.
        DaggerZJWorkerDetailComponent
            .builder()
            .appComponent(appComponent)
            .zJWorkerDetailModule(new ZJWorkerDetailModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every @BindView id above, because ButterKnife fails when a
        // required view is missing.
        return R.layout.activity_zjworker_detail;
    }

    @Override
    public void initData() {
        tvToolbarTxtright.setVisibility(View.GONE);
        tvToolbarTitle.setText("工友详情");
        // The panels are reset to content before the first request, so the empty and error panels
        // only appear once the presenter reports that state.
        workerId = getIntent().getStringExtra("worker_id");
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        reqZJWorkerDetailBeanMethod();
    }

    @Override
    public void onResume() {
        // onPageStart and the onPageEnd call in onPause use the same page name so that Umeng can
        // pair them.
        MobclickAgent.onPageStart("工友详情");
        super.onResume();

    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("工友详情");
        super.onPause();
    }

    public void reqZJWorkerDetailBeanMethod() {
        // The request body has a single user_id entry, and the Bundle is passed to the presenter
        // empty.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("user_id", workerId);
        Bundle dataBundle = new Bundle();
        mPresenter.requestZJWorkerDetailBeanMethod(dataBundle, requestBody);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_clause, R.id.img_worker, R.id.btn_reserve,
            R.id.btn_refresh, R.id.ll_order_all})
    public void onViewClick(View view) {
        Intent intent;
        // Each analytics call sits in a try/catch that swallows any exception, so a tracking
        // failure never stops the navigation that follows.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                try {
                    MobclickAgent.onEvent(getThis(), "62");
                } catch (Exception e) {}
                this.finish();
                break;
            case R.id.ll_order_all:
                try {
                    MobclickAgent.onEvent(getThis(), "63");
                } catch (Exception e) {}
                // The id goes under "param" in a Bundle that launchActivity wraps in the intent's
                // "bundle" extra.
                Bundle bundle = new Bundle();
                bundle.putString("param", workerId);
                launchActivity(ZJAllHistoryOrder2Activity.class, bundle);
                break;
            case R.id.tv_clause:
                String title;
                // The web view gets the title and url in a Bundle under the "bundle" extra. This
                // is the same shape launchActivity(Class, Bundle) builds, but here it is started
                // with this activity's startActivity.
                url = getResources().getString(R.string.worker_detail_clause);
                title = "免责条款";
                Bundle mBundle = new Bundle();
                mBundle.putString("title", title);
                mBundle.putString("url", url);
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("bundle", mBundle);
                startActivity(intent);
                break;
            case R.id.img_worker:
                // An empty path or the literal text "null" both mean there is no photo. Otherwise
                // the preview gets a one-item list that starts at index 0.
                if (TextUtils.isEmpty(imgWorkerPath)) {
                    showMessage("工友暂无形象照");
                } else if ("null".equals(imgWorkerPath)) {
                    showMessage("工友暂无形象照");
                } else {
                    try {
                        MobclickAgent.onEvent(getThis(), "65");
                    } catch (Exception e) {}
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgWorkerPath);
                    Intent intent1 = new Intent(getThis(), ZJPreviewImgActivity.class);
                    intent1.putStringArrayListExtra("IMG_DATA", imgs);
                    intent1.putExtra("INDEX", 0);
                    startActivity(intent1);
                }
                break;
            case R.id.btn_reserve:
                // The checks run in order. An empty stored userid goes to login first. After that
                // the clause must be ticked. Only then does the reserve screen open with
                // worker_id. While the worker is busy, getWorkerDetailSuccess makes this button
                // unclickable, so none of this runs.
                if (TextUtils.isEmpty(SecureSharedPreferences.getString("userid", ""))) {
                    launchActivity(ZJLoginActivity.class);
                } else if (!cbClause.isChecked()) {
                    showMessage("请勾选免责条款");
                } else {
                    try {
                        MobclickAgent.onEvent(getThis(), "64");
                    } catch (Exception e) {}
                    Intent intent2 = new Intent(getThis(), ZJWorkerReserveActivity.class);
                    intent2.putExtra("worker_id", workerId);
                    startActivity(intent2);
                }
                break;
            case R.id.btn_refresh:
                // The panels are not reset here; the presenter's callbacks decide which one shows
                // after the reload.
                reqZJWorkerDetailBeanMethod();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(getThis());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // dismiss is followed by cancel. The reference is kept, so a later showLoading replaces
        // it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the activity's
        // window. The reference is cleared only when the dialog was still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Class clazz) {
        Intent intent = new Intent(getThis(), clazz);
        // The intent goes through UiUtils.startActivity, not this activity's startActivity, and it
        // carries no extras.
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz,@NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // The Bundle is nested under the "bundle" key, so the started screen reads it with
        // getBundleExtra("bundle").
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
        // This and displayErrorData each show their own panel and hide the other two, the same way
        // getWorkerDetailSuccess shows content.
        llEmpty.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorData() {
        llError.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void getWorkerDetailSuccess(ZJWorkerDetailBean.ResultBean bean) {
        contentLayout.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        // Each branch sets the button's colour, clickability and background, and the checkbox's
        // state and clickability, plus the warning's visibility. A reload that changes the busy
        // status therefore fully replaces the earlier look. A worker who is not busy gets the
        // clause ticked by default.
        if (bean.isBusy_status()) {
            btnReserve.setTextColor(getResources().getColor(R.color.color_333333));
            btnReserve.setClickable(false);
            btnReserve.setBackgroundResource(R.drawable.shape_six_radius_gray_bg);

            cbClause.setChecked(false);
            cbClause.setClickable(false);
            tvBusyWarn.setVisibility(View.VISIBLE);
        }else {
            btnReserve.setTextColor(getResources().getColor(R.color.white));
            btnReserve.setClickable(true);
            btnReserve.setBackgroundResource(R.drawable.bg_circle_rect);

            cbClause.setChecked(true);
            cbClause.setClickable(true);
            tvBusyWarn.setVisibility(View.GONE);
        }
        // Zero or a negative workage shows "暂无". A positive value is shown followed by "年".
        if (bean.getWorkage() > 0) {
            tvWorkerYears.setText(bean.getWorkage() + "年");
        } else {
            tvWorkerYears.setText("暂无");
        }
        if (!TextUtils.isEmpty(bean.getComment())) {
            tvEvaluate.setText(bean.getComment());
        } else {
            tvEvaluate.setText("暂无");
        }
        // The labels are joined with commas and no trailing comma, so ["a","b","c"] becomes
        // "a,b,c". A null or empty list shows "暂无".
        if (bean.getHowner_labels() != null && bean.getHowner_labels().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bean.getHowner_labels().size(); i++) {
                if (i == bean.getHowner_labels().size() - 1) {
                    sb.append(bean.getHowner_labels().get(i));
                } else {
                    sb.append(bean.getHowner_labels().get(i) + ",");
                }
            }
            tvSpecialty.setText(sb.toString());
        } else {
            tvSpecialty.setText("暂无");
        }
        // The name is overwritten only when it is non-empty; otherwise the view keeps its current
        // text.
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        }
        if (bean.getOrders() > 0) {
            tvOrder.setText(bean.getOrders() + "单");
        } else {
            tvOrder.setText("暂无");
        }
        // A score of zero or below is shown as "0.0分". The star bar still receives the raw value,
        // whatever it is.
        if (bean.getStar() > 0) {
            tvScore.setText(bean.getStar() + "分");
        } else {
            tvScore.setText("0.0分");
        }
        sbStar.setStarMark(bean.getStar());
        // The avatar is stored and loaded only when it passes the same empty and "null" test the
        // image click uses. Otherwise imgWorkerPath and the image keep any earlier value. The
        // placeholder and the error image are the same default drawable.
        if (!TextUtils.isEmpty(bean.getAvator()) && !"null".equals(bean.getAvator())) {
            imgWorkerPath = bean.getAvator();
            GlideImageLoader glideImageLoader = new GlideImageLoader(imgWorker);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.zjic_small_def_bg);
            requestOptions.error(R.drawable.zjic_small_def_bg);
            glideImageLoader.load(bean.getAvator(), requestOptions);
        }
    }
}
