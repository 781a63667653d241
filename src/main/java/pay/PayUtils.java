package pay;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnonia.mvp.ui.util.UuidUtil;

import java.util.Map;

public class PayUtils {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Message.what of the Alipay result; matches the pay screen's SDK_PAY_FLAG. */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Asks Alipay off the main thread; its result map reaches the handler as Message.obj.
     */
    public static void payByZhiFuBao2(final Activity activity, final Handler handler, OrderPayBean bean) {
        final String orderInfo = aliOrderInfo(bean);
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
        }).start();
    }

    /**
     * Hands a pay request to the WeChat app; the result comes back through WXPayEntryActivity.
     * No endpoint of the app gives a prepay id, so none is sent.
     */
    public static void payByWeixin2(Activity activity, OrderPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.nonceStr = UuidUtil.getUUID();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = bean.getOut_trade_no();
        api.sendReq(req);
    }

    private static String aliOrderInfo(OrderPayBean bean) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", bean.getOut_trade_no());
        biz.addProperty("total_amount", bean.getTotal_amount());
        biz.addProperty("subject", bean.getSubject());
        biz.addProperty("body", bean.getBody());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        return "method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content=" + Uri.encode(biz.toString());
    }
}
