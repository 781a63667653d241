/*
 * Screen that receives WeChat SDK callbacks for a payment and shows the result. onCreate binds the
 * views, creates the IWXAPI and passes it the launching intent; onNewIntent does the same for
 * later intents. The SDK then calls back onReq or onResp on this activity. A successful pay
 * response posts two MessageEvents and shows the success text and image, and any other error code
 * shows the failure pair. The back and confirm buttons both just close the screen.
 */
package com.velrotia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrotia.R;
import com.jess.arms.base.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.imgWarn)
    ImageView imgWarn;

    private IWXAPI api;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        unbinder = ButterKnife.bind(this);
        tvToolbarTitle.setText("在线支付");
        tvToolbarTxtright.setVisibility(View.GONE);
        // The API object has to exist before handleIntent here and in onNewIntent, because it
        // dispatches to onReq/onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Both ids share one branch, so back and confirm behave the same: the activity finishes.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this one rather than the
        // launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored; only responses update the screen.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the views keep their layout defaults.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success; every other code takes the failure branch.
            if (baseResp.errCode == 0) {
                // Two separate events with codes 363 and 4946, neither of which is a MessageEvent
                // constant; subscribers have to match these numbers or messages.
                MessageEvent eventBack = new MessageEvent();
                eventBack.code = 363;
                eventBack.message = "paySuccess";
                EventBus.getDefault().post(eventBack);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.code = 4946;
                messageEvent.message = "wxpaySuccess";
                EventBus.getDefault().post(messageEvent);

                tvWarn.setText("微信支付成功");
                imgWarn.setImageResource(R.drawable.zjic_pay_success);
            } else {
                tvWarn.setText("支付失败,请重新支付");
                imgWarn.setImageResource(R.drawable.zjic_pay_failed);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings before the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
