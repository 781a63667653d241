/*
 * Screen for rating a worker and the platform: each side has a star bar, an optional text box
 * capped at 200 characters, and selectable tags, and the result is submitted through the
 * presenter. initData reads the user id from SecureSharedPreferences and worker_id/order_id from
 * the intent's "bundle" extra, configures the widgets, then asks the presenter for tag lists.
 * getTagSuccess stores those lists and fills the two TagFlowLayouts; the selection listeners index
 * into the stored lists to turn selected positions into tag-id strings. The confirm button
 * validates the input and sends one request map built from all fields. On success an event is
 * posted and the screen closes.
 */
package com.welnonia.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.di.component.DaggerZJCommentWorkerComponent;
import com.welnonia.di.module.ZJCommentWorkerModule;
import com.welnonia.mvp.contract.ZJCommentWorkerContract;
import com.welnonia.mvp.model.entity.ZJCommentWorkerBean;
import com.welnonia.mvp.presenter.ZJCommentWorkerPresenter;
import com.welnonia.mvp.ui.util.HideSoftInputUtil;
import com.welnonia.mvp.ui.widget.LoadingDialog;
import com.welnonia.mvp.ui.widget.ZJStarBar;
import com.welnonia.mvp.ui.widget.flowlayout.FlowLayout;
import com.welnonia.mvp.ui.widget.flowlayout.TagAdapter;
import com.welnonia.mvp.ui.widget.flowlayout.TagFlowLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class ZJCommentWorkerActivity extends BaseActivity<ZJCommentWorkerPresenter> implements ZJCommentWorkerContract.View {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_worker_score_desp)
    TextView tvWorkerScoreDesp;
    @BindView(R.id.sb_worker_score)
    ZJStarBar sbWorkerScore;
    @BindView(R.id.et_worker_comment)
    EditText etWorkerComment;
    @BindView(R.id.tv_worker_txtcount)
    TextView tvWorkerTxtcount;
    @BindView(R.id.tag_worker)
    TagFlowLayout tagWorker;
    @BindView(R.id.tv_platform_score_desp)
    TextView tvPlatformScoreDesp;
    @BindView(R.id.sb_platform_score)
    ZJStarBar sbPlatformScore;
    @BindView(R.id.et_platform_comment)
    EditText etPlatformComment;
    @BindView(R.id.tv_platform_txtcount)
    TextView tvPlatformTxtcount;
    @BindView(R.id.tag_platform)
    TagFlowLayout tagPlatform;
    @BindView(R.id.btn_confirm_comment)
    Button btnConfirmComment;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    /**
     * Replaced by a new dialog on each showLoading; hideLoading and onDestroy dismiss it only
     * while it is showing.
     */
    LoadingDialog loadingDialog = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view; inject fills
        // the inherited mPresenter through ZJCommentWorkerActivity_MembersInjector.
        DaggerZJCommentWorkerComponent
                .builder()
                .appComponent(appComponent)
                .zJCommentWorkerModule(new ZJCommentWorkerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound in ZJCommentWorkerActivity_ViewBinding, because
        // each one is looked up as required and binding fails if any is missing.
        return R.layout.activity_zjcomment_worker;
    }

    @Override
    public void initData() {
        // Defaults to an empty string when nothing is stored; the value is sent as user_id on
        // submit.
        userid = SecureSharedPreferences.getString("userid", "");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a "bundle" extra, worker_id and order_id stay 0 and are still sent as "0".
        if (bundle != null) {
            worker_id = bundle.getInt("worker_id");
            order_id = bundle.getInt("order_id");
        }
        // Widgets and listeners are set up before the tag request, so both tag layouts already
        // have selection listeners when getTagSuccess gives them adapters.
        initViews();
        reqZJCommentWorkerBeanMethod();
    }

    @Override
    public void onResume() {
        // onPageStart here and onPageEnd in onPause use the same page name so the analytics calls
        // pair up.
        MobclickAgent.onPageStart("评价工友");
        super.onResume();
    }


    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("评价工友");
        super.onPause();
    }

    private void initViews() {
        tvToolbarTitle.setText("评价工友");
        tvToolbarTxtright.setVisibility(View.GONE);
        // Only whole marks, tappable, starting at 5 with the matching description.
        sbPlatformScore.setIntegerMark(true);
        sbPlatformScore.setClick(true);
        sbPlatformScore.setStarMark(5);
        tvPlatformScoreDesp.setText("无可挑剔");
        sbPlatformScore.setOnStarChangeListener(new ZJStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Marks 1 to 5 each map to one description; any other value, such as 0, resets the
                // bar to 1 and shows the mark-1 text, so a submitted platform score stays between
                // 1 and 5.
                if (mark == 1) tvPlatformScoreDesp.setText("很差");
                else if (mark == 2) tvPlatformScoreDesp.setText("一般");
                else if (mark == 3) tvPlatformScoreDesp.setText("满意");
                else if (mark == 4) tvPlatformScoreDesp.setText("非常满意");
                else if (mark == 5) tvPlatformScoreDesp.setText("无可挑剔");
                else {
                    sbPlatformScore.setStarMark(1);
                    tvPlatformScoreDesp.setText("很差");
                }
            }
        });

        sbWorkerScore.setClick(true);
        sbWorkerScore.setIntegerMark(true);
        sbWorkerScore.setStarMark(5);
        tvWorkerScoreDesp.setText("无可挑剔");
        sbWorkerScore.setOnStarChangeListener(new ZJStarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Same mapping and reset to 1 as the platform bar.
                if (mark == 1) tvWorkerScoreDesp.setText("很差");
                else if (mark == 2) tvWorkerScoreDesp.setText("一般");
                else if (mark == 3) tvWorkerScoreDesp.setText("满意");
                else if (mark == 4) tvWorkerScoreDesp.setText("非常满意");
                else if (mark == 5) tvWorkerScoreDesp.setText("无可挑剔");
                else {
                    sbWorkerScore.setStarMark(1);
                    tvWorkerScoreDesp.setText("很差");
                }
            }
        });

        tagPlatform.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.d("debug", "---------" + selectPosSet);
                List<Integer> platformIds=new ArrayList<>();
                for (Integer i : selectPosSet) {
                    // Selected positions index into appLabelData, the same list given to the
                    // platform adapter, so position i is the tag at index i.
                    platformIds.add(appLabelData.get(i).getId());
                }
                if(platformIds.size()>0){
                    // Example: selecting tags with ids 3 and 7 gives "[3, 7]", in the set's
                    // iteration order. No selection sets null, so submit leaves out app_labels.
                    platformLabels=platformIds.toString();
                } else {
                    platformLabels=null;
                }
            }
        });

        tagWorker.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<Integer> workerIds=new ArrayList<>();
                for (Integer i : selectPosSet) {
                    // Worker tags resolve through commentLabelData, the list behind the worker
                    // adapter; the result goes to workerLabels in the same "[a, b]" form.
                    workerIds.add(commentLabelData.get(i).getId());
                }
                if(workerIds.size()>0){
                    workerLabels=workerIds.toString();
                } else {
                    workerLabels=null;
                }
            }
        });

        etPlatformComment.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                //解决ScrollView中EditText上下滚动的问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // ACTION_MASK strips pointer-index bits so ACTION_UP matches even during
                // multi-touch; returning false still lets the EditText handle the touch itself.
                switch (event.getAction() & MotionEvent.ACTION_MASK)
                {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        etWorkerComment.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                //解决ScrollView中EditText上下滚动的问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK)
                {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
        etWorkerComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Example: 201 characters show "201/200" in the red colour
                // resource, and 200 or fewer show grey. Input is not cut off here; the limit is
                // enforced in onViewClick.
                tvWorkerTxtcount.setText(s.length() + "/200");
                if (s.length() <= 200) {
                    tvWorkerTxtcount.setTextColor(Color.parseColor("#999999"));

                } else {
                    tvWorkerTxtcount.setTextColor(getResources().getColor(R.color.color_ff1c00));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPlatformComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter and colouring for the platform text.
                tvPlatformTxtcount.setText(s.length() + "/200");
                if (s.length() <= 200) {
                    tvPlatformTxtcount.setTextColor(Color.parseColor("#999999"));

                } else {
                    tvPlatformTxtcount.setTextColor(getResources().getColor(R.color.color_ff1c00));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void reqZJCommentWorkerBeanMethod() {
        Map<String, String> requestBody = new HashMap<>();
        Bundle bundle = new Bundle();
        // The tag request carries no parameters; its result arrives in getTagSuccess.
        mPresenter.requestZJCommentWorkerBeanMethod(bundle, requestBody);
    }

    public void reqZJCommentWorkerSubmitBeanMethod() {
        // Star marks and text are read from the widgets at submit time. Integer ids become strings
        // through concatenation, e.g. 0 becomes "0".
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("user_id", userid);
        requestBody.put("worker_id", worker_id + "");
        requestBody.put("order_id", order_id + "");
        requestBody.put("worker_star", sbWorkerScore.getStarMark() + "");
        requestBody.put("app_star", sbPlatformScore.getStarMark() + "");
        requestBody.put("worker_content", etWorkerComment.getText().toString());
        requestBody.put("app_content", etPlatformComment.getText().toString());
        // Label keys are added only when at least one tag is selected; null means nothing is
        // selected.
        if(!TextUtils.isEmpty(workerLabels)){
            requestBody.put("worker_labels", workerLabels);
        }
        if(!TextUtils.isEmpty(platformLabels)){
            requestBody.put("app_labels", platformLabels);
        }
        Bundle bundle = new Bundle();
        mPresenter.requestZJCommentWorkerSubmitBeanMethod(bundle, requestBody);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_confirm_comment})
    public void onViewClick(View view) {
        // Receives clicks from both views wired up in ZJCommentWorkerActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.btn_confirm_comment:
                // The checks run in order and the first failure shows a message and returns
                // without submitting: worker score above 0, worker text present, worker text at
                // most 200 characters, and platform text at most 200. Platform text may be empty.
                if (sbWorkerScore.getStarMark() <= 0) {
                    showMessage("请选择工友评分");
                    return;
                }
                if(TextUtils.isEmpty(etWorkerComment.getText().toString())){
                    showMessage("请输入工友评价");
                    return;
                }

                String workerCommentStr = etWorkerComment.getText().toString();
                // Example: 200 characters pass and 201 are rejected.
                if (!TextUtils.isEmpty(workerCommentStr) && workerCommentStr.length() > 200) {
                    showMessage("工友评价字数不能超过200字");
                    return;
                }
                String platformCommentStr = etPlatformComment.getText().toString();
                if (!TextUtils.isEmpty(platformCommentStr) && platformCommentStr.length() > 200) {
                    showMessage("平台评价字数不能超过200字");
                    return;
                }
                reqZJCommentWorkerSubmitBeanMethod();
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
        // The dialog is dismissed and cancelled only while it is showing; the reference is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and released before the activity goes away. The soft keyboard is
        // hidden through a view of this screen before super.onDestroy runs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog=null;
        }
        HideSoftInputUtil.hideSoftInput(ivToolbarBack);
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
        UiUtils.startActivity(intent);
    }

    @Override
    public void launchActivity(@NonNull Class clazz, @NonNull Bundle bundle) {
        Intent intent = new Intent(getThis(), clazz);
        // Uses the same "bundle" extra key that initData reads.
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
     * Null until getTagSuccess sets them; the tag selection listeners read them by position.
     */
    private List<ZJCommentWorkerBean.ResultBean.AppBean> appLabelData;
    private List<ZJCommentWorkerBean.ResultBean.CommentBean> commentLabelData;
    /**
     * Null means no tag is selected for that side; the selection listeners replace them.
     */
    private String workerLabels = null;
    private String platformLabels = null;
    private String userid;
    private int worker_id;
    private int order_id;

    @Override
    public void getTagSuccess(ZJCommentWorkerBean bean) {
        // Each tag list is stored even when empty, but an adapter is set only for a non-null,
        // non-empty list, so an empty side shows no tags.
        if (bean != null) {
            ZJCommentWorkerBean.ResultBean result = bean.getResult();
            if (result != null) {
                appLabelData = result.getApp();
                if (appLabelData != null && appLabelData.size() > 0) {
                    tagPlatform.setAdapter(new TagAdapter<ZJCommentWorkerBean.ResultBean.AppBean>(appLabelData) {
                        @Override
                        public View getView(FlowLayout parent, int position, ZJCommentWorkerBean.ResultBean.AppBean appBean) {
                            // The tag layout's root must be a TextView for this cast; attachToRoot
                            // is false so the flow layout adds the view itself.
                            TextView tv = (TextView) LayoutInflater.from(ZJCommentWorkerActivity.this).inflate(R.layout.tv,
                                    tagPlatform, false);

                            tv.setText(appBean.getName());
                            return tv;
                        }
                    });

                }

                commentLabelData = result.getComment();
                if (commentLabelData != null && commentLabelData.size() > 0) {
                    tagWorker.setAdapter(new TagAdapter<ZJCommentWorkerBean.ResultBean.CommentBean>(commentLabelData) {
                        @Override
                        public View getView(FlowLayout parent, int position, ZJCommentWorkerBean.ResultBean.CommentBean commentBean) {
                            TextView tv = (TextView) LayoutInflater.from(ZJCommentWorkerActivity.this).inflate(R.layout.tv,
                                    tagWorker, false);
                            tv.setText(commentBean.getName());
                            return tv;
                        }
                    });
                }
            }
        }
    }

    @Override
    public void submitCommentSuccess() {
        showMessage("评论成功");
        // Notifies EventBus subscribers with code 9654 and this message, then closes the screen.
        MessageEvent e = new MessageEvent();
        e.code = 9654;
        e.message = "isNotifyConsDetail";
        EventBus.getDefault().post(e);
        finish();
    }

    @Override
    public void submitCommentFailed() {
        // The screen stays open with its input kept, so the user can submit again.
        showMessage("提交失败");
    }
}
