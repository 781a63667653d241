/*
 * Lets the user choose how to pay an order and then starts that payment. onCreate reads the trade
 * number, goods type and total from the "bundle" extra and fills a selectable list of payment
 * methods; the selected row decides payType. The confirm button sends Alipay orders through
 * PayUtils with mHandler as the result channel, and sends WeChat orders through PayUtils after an
 * install check. Bank transfer opens ZJLineRemitActivity instead. Alipay success posts a code 363
 * event and closes the screen, and a code 4946 WeChat event arriving over EventBus, registered
 * from onCreate to onDestroy, also closes it.
 */
package com.welnonia.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnonia.R;
import com.welnonia.mvp.model.entity.ZJPayItemBean;
import com.welnonia.mvp.ui.recyleradapter.ZJPayItemAdapter;
import com.welnonia.mvp.ui.util.MoneyCalUtil;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.base.MessageEvent;
import com.jess.arms.utils.UiUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pay.OrderPayBean;
import pay.PayUtils;
import pay.Zhifubao.AuthResult;
import pay.Zhifubao.PayResult;

public class ZJOrderPayActivity extends AppCompatActivity {
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_txtright)
    TextView tvToolbarTxtright;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;

    ArrayList<ZJPayItemBean> list = new ArrayList<>();
    ZJPayItemAdapter payItemAdapter = null;
    /**
     * Starts at 0 because initdata creates the Alipay row as the only selected one, which keeps
     * this index, payType and the row flags in step.
     */
    int preposition = 0;//先前选中项
    /**
     * Always the selected position plus 1, so rows 0, 1 and 2 give 1, 2 and 3; when only two rows
     * exist, the value 3 cannot be reached.
     */
    int payType = 1;//支付类型 1支付宝 2微信 3银行汇款

    private String tradeSn;
    private String totalPrice;
    private String price;
    private String typeGoods;

    //处理支付宝支付和授权的结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map) msg.obj);
                    payResult.getResult();
                    // Only a result status of exactly "9000" counts as success; any other status,
                    // null included, shows the retry toast and leaves the screen open for another
                    // attempt.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        Toast.makeText(ZJOrderPayActivity.this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK reaches a caller that used startActivityForResult, and the
                        // code 363 "paySuccess" event lets ZJPlantPaymentDetailActivity close
                        // itself as well.
                        setResult(RESULT_OK);
                        MessageEvent event = new MessageEvent();
                        event.code = 363;
                        event.message = "paySuccess";
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        Toast.makeText(ZJOrderPayActivity.this, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map) msg.obj, true);
                    // Authorization counts as granted only when the status is "9000" and the
                    // result code is "200" together; both toasts show the auth code.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ZJOrderPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ZJOrderPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjorder_pay);
        ButterKnife.bind(this);//绑定ButterKnife
        tvToolbarTitle.setText("在线支付");
        tvToolbarTxtright.setVisibility(View.GONE);
        //EventBus
        EventBus.getDefault().register(this);
        Intent intent=getIntent();
        // These keys match the bundle that ZJPlantPaymentDetailActivity.generateOrderSuccess
        // sends. That sender puts no "type", so typeGoods stays null on that path and the bank
        // transfer row is offered.
        Bundle bundle=intent.getBundleExtra("bundle");
        if (bundle!=null){
            tradeSn=bundle.getString("param");
            typeGoods=bundle.getString("type");
            totalPrice=bundle.getString("totalPrice");
            if (!TextUtils.isEmpty(totalPrice)){
                // price feeds both the button label and the amounts given to the pay SDKs; if
                // totalPrice is empty, price stays null and the button keeps its layout text.
                price=MoneyCalUtil.formatMoney(totalPrice);
                btnConfirmPay.setText("确认支付￥"+ price);
            }
        }
        initXrecyclerview();
        // initdata must run after typeGoods is read, because that value decides whether the third
        // row exists.
        initdata();
        payItemAdapter = new ZJPayItemAdapter(list);
        recyclerview.setAdapter(payItemAdapter);
        payItemAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Clearing the old flag before setting the new one keeps exactly one row selected;
                // tapping the current row changes nothing but still refreshes the list.
                if (preposition != position) {
                    payItemAdapter.getInfos().get(preposition).setIsselect(false); //取消之前项的状态
                    payItemAdapter.getInfos().get(position).setIsselect(true); //设置选择的状态
                    payType = position + 1;
                    preposition = position;
                }
                payItemAdapter.notifyDataSetChanged();
            }

        });

    }
    //onresume和onpause分别和界面的显示和隐藏绑定
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("在线支付");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("在线支付");
        MobclickAgent.onPause(this);
    }
    /**
     * 初始化支付方式列表
     */
    private void initdata() {
        // Row order fixes payType: index 0 is Alipay, 1 is WeChat and 2 is bank transfer.
        ZJPayItemBean alibean = new ZJPayItemBean(R.drawable.zjic_pay_ali, true, "支付宝");
        ZJPayItemBean wbean = new ZJPayItemBean(R.drawable.zjic_pay_weixin, false, "微信支付");
        list.add(alibean);
        list.add(wbean);
        // The condition reduces to typeGoods not being exactly "goods", so null or any other type
        // gets three rows.
        if (TextUtils.isEmpty(typeGoods)||!"goods".equals(typeGoods)){
            ZJPayItemBean xbean = new ZJPayItemBean(R.drawable.zjic_pay_bank, false, "线下汇款");
            list.add(xbean);
        }
    }

    /**
     * 初始化列表
     */
    public void initXrecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_confirm_pay})
    public void onViewClick(View view) {
        // Any exception thrown while a payment starts, such as one from the amount parsing in
        // weixinPay, ends here and shows the retry toast.
        try {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:
                    MobclickAgent.onEvent(this, "121");
                    finish();
                    break;
                case R.id.btn_confirm_pay:
                    if (payType == 1) {
                        MobclickAgent.onEvent(this, "116");
                        aliPay();
                    } else if (payType == 2) {
                        if (isWXAppInstalledAndSupported()) {
                            MobclickAgent.onEvent(this, "117");
                            weixinPay();
                        } else {
                            UiUtils.snackbarText("请下载安装微信");
                        }
                    } else if (payType == 3) {
                        MobclickAgent.onEvent(this, "118");
                        Intent i = new Intent(this, ZJLineRemitActivity.class);
                        i.putExtra("tradeSn", tradeSn);
                        startActivity(i);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();
        }

    }

    private boolean isWXAppInstalledAndSupported() {
        // Registers the app id before querying, and returns true only when WeChat is installed and
        // reports an API level of at least PAY_SUPPORTED_SDK_INT.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        return sIsWXAppInstalledAndSupported;
    }
    /**
     * 微信支付成功后关闭支付页面
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void OnEventBus(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only code 4946 with "wxpaySuccess" closes the screen; other events are ignored,
        // including the 363 event this activity posts itself.
        if (event.code == 4946) {//微信
            if ("wxpaySuccess".equals(event.message)) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 微信支付,金额以分为单位
     */
    private void weixinPay() {
        OrderPayBean bean = new OrderPayBean();
        bean.setOut_trade_no(tradeSn);
        // The amount is price times 100 cut at the first dot, so a product of "1250.00" sends
        // "1250". With no dot in the product, indexOf returns -1, substring throws, and
        // onViewClick shows the retry toast.
        String s = MoneyCalUtil.moneyMul(price, "100");
        bean.setTotal_amount(s.substring(0, s.indexOf(".")));
        bean.setBody("示例平台交易单号-" + tradeSn);
        bean.setSubject("示例平台交易单号-" + tradeSn);
        bean.setCode(2);
        PayUtils.payByWeixin2(this, bean);
    }

    /**
     * 支付宝支付,结果通过mHandler返回
     */
    private void aliPay() {
        // Nothing is sent when tradeSn is null or empty. Alipay gets the formatted price
        // unchanged, and code 1 marks Alipay here, as code 2 marks WeChat in weixinPay.
        if (!TextUtils.isEmpty(tradeSn)) {
            OrderPayBean bean = new OrderPayBean();
            bean.setOut_trade_no(tradeSn);
            bean.setTotal_amount(price);
            bean.setBody("示例平台交易单号-" + tradeSn);
            bean.setSubject("示例平台交易单号-" + tradeSn);
            bean.setCode(1);
            PayUtils.payByZhiFuBao2(this, mHandler, bean);
        }
    }
}
