/*
 * Drives the order payment screen and the screens it leads to, under Robolectric. Each test builds
 * an order through the shop test helpers and opens ZJOrderPayActivity with the bundle that
 * payScreen assembles. It then checks the payment rows, the confirm button's label and what the
 * screen starts or shows. The bank-transfer test carries the started intent into
 * ZJLineRemitActivity, fills the form through fill, and reads the order's work status through
 * serviceOrders before and after the submit. The WeChat test uses fromWechat to send a PayResp as
 * if from the WeChat package, then opens the result screen from the intent that the send started.
 */
package com.welnonia.orders;

import static com.welnonia.orders.Orders.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velrotia.wxapi.WXPayEntryActivity;
import com.welnonia.R;
import com.welnonia.mvp.ui.activity.ZJLineRemitActivity;
import com.welnonia.mvp.ui.activity.ZJOrderPayActivity;
import com.welnonia.support.ShopTest;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying by Alipay, WeChat or a reported bank transfer, and the WeChat result screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends ShopTest {

    /** The bundle the order screens hand over; service order screens send no type. */
    private static ZJOrderPayActivity payScreen(String tradeSn, String type, String total) {
        Bundle b = new Bundle();
        b.putString("param", tradeSn);
        b.putString("type", type);
        b.putString("totalPrice", total);
        // The pay screen reads its values from the nested "bundle" extra, not from top-level
        // extras; setup() runs create, start and resume, so the list and the button are laid out
        // when this returns.
        return Robolectric.buildActivity(ZJOrderPayActivity.class, new Intent().putExtra("bundle", b)).setup().get();
    }

    @Test
    public void goodsPayOffersAlipayAndWechatAndStaysUnpaid() {
        String uid = newUser();
        int id = goodsOrder(uid, 1);
        ZJOrderPayActivity pay = payScreen(trade(id, "3", "66.30"), "goods", "66.30");
        RecyclerView list = pay.findViewById(R.id.recyclerview);
        // A goods order gets two payment rows, with WeChat at index 1; the service order in the
        // next test gets a third row, for bank transfer.
        assertEquals(2, list.getAdapter().getItemCount());
        // The label is built from the totalPrice extra, so a total of "66.30" reads with two
        // decimals as passed.
        assertEquals("确认支付￥66.30", text(pay, R.id.btn_confirm_pay));

        // No row has been chosen yet, so this tries the first method; the attempt fails with a
        // retry message and the screen stays open.
        click(pay.findViewById(R.id.btn_confirm_pay));
        told(pay, "支付失败,请重新支付");
        assertFalse(pay.isFinishing());

        clickRow(list, 1, 0);
        assertEquals("微信支付", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tab_list_content_tv));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // With WeChat chosen, the screen reports the app as missing instead of starting a payment.
        told(pay, "请下载安装微信");
        assertFalse(pay.isFinishing());
        // Neither attempt changes the order, whose status is still 3.
        assertEquals(3, goods(id).getZt());
    }

    @Test
    public void bankTransferIsReportedAndPaysTheServiceOrder() {
        String uid = newUser();
        int id = serviceOrder(uid);
        workerStep(id);
        JsonObject quoted = workerStep(id);
        // The second worker step's reply carries the quote, and the amount due is fee plus
        // materialsfee joined onto an empty string, so 60.0 and 6.0 give "66.0".
        String due = "" + (quoted.get("fee").getAsDouble() + quoted.get("materialsfee").getAsDouble());
        // A null type is what a service order screen sends, and it brings the extra bank-transfer
        // row at index 2.
        ZJOrderPayActivity pay = payScreen(trade(id, "1", due), null, due);
        RecyclerView list = pay.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(list, 2, 0);
        click(pay.findViewById(R.id.btn_confirm_pay));
        Intent asked = next();
        // Bank transfer does not pay at once; it starts the remit form, and that same intent is
        // used to build the form below.
        assertEquals(ZJLineRemitActivity.class.getName(), asked.getComponent().getClassName());

        ZJLineRemitActivity remit = Robolectric.buildActivity(ZJLineRemitActivity.class, asked).setup().get();
        click(remit.findViewById(R.id.tv_time));
        // The date dialog's confirm button is found by its "submit" tag; after it, the date field
        // shows four, two and two digits.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        assertTrue(text(remit, R.id.tv_time).matches("\\d{4}年\\d{2}月\\d{2}日"));
        fill(remit, "F20240102", "李四", "6222020000000000", "工商银行");
        click(remit.findViewById(R.id.tv_confirm));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        // A complete form first shows a reminder about the 3 to 5 working days before anything is
        // sent.
        assertTrue(msg.getText().toString().startsWith("银行转账会有3-5个工作日"));
        // Closing the reminder sends nothing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_close));
        // The status is still 3, the value the two worker steps left.
        assertEquals(3, serviceOrders(uid).get(0).getWorkstatus());
        click(remit.findViewById(R.id.tv_confirm));
        // Confirming inside the reminder sends the report; the reply comes back off the main
        // thread, so the test polls until the form closes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ShopTestSupport.waitUntil("remit sent", remit::isFinishing);
        // The report moves the order to status 7 and also closes the pay screen beneath the form.
        assertEquals(7, serviceOrders(uid).get(0).getWorkstatus());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void remitFormChecksEachFieldAndReportsARefusal() {
        String uid = newUser();
        int id = goodsOrder(uid, 1);
        String trade = trade(id, "3", "66.30");
        // The trade is paid before the form is used, so the final submit is refused.
        payGoods(id);
        ZJLineRemitActivity remit = Robolectric.buildActivity(ZJLineRemitActivity.class, new Intent().putExtra("tradeSn", trade)).setup().get();
        click(remit.findViewById(R.id.tv_confirm));
        // The date is checked before any text field, so an empty form reports the date first.
        told(remit, "汇款日期不能为空");
        click(remit.findViewById(R.id.tv_time));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        String[] values = {"F1", "李四", "6222", "工行"};
        String[] errors = {"交易流水号不能为空", "姓名不能为空", "卡号不能为空", "开户行不能为空"};
        // Round i fills only the first i fields and leaves the rest empty, which fixes the check
        // order. At i = 2, the serial number and name are set, so the card-number error is
        // expected.
        for (int i = 0; i < 4; i++) {
            String[] some = new String[4];
            for (int j = 0; j < 4; j++) some[j] = j < i ? values[j] : "";
            fill(remit, some);
            click(remit.findViewById(R.id.tv_confirm));
            told(remit, errors[i]);
        }
        // An already paid trade is refused: the form stays, with the failure note.
        fill(remit, values);
        click(remit.findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The refusal arrives asynchronously as a dialog message, and the latest dialog may not
        // hold that view yet.
        ShopTestSupport.waitUntil("failure note", () -> {
            TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
            return msg != null && msg.getText().toString().startsWith("由于网络原因");
        });
        assertFalse(remit.isFinishing());
        // The entered values are kept, so the user can retry without typing again.
        assertEquals("6222", text(remit, R.id.et_card_number));
    }

    @Test
    public void wechatResultShowsSuccessClosesPaymentOrShowsFailure() {
        // The pay screen is opened first so that a success result has a screen to close.
        ZJOrderPayActivity pay = payScreen("T1", "goods", "57.80");
        WXPayEntryActivity ok = fromWechat(0);
        assertEquals("微信支付成功", text(ok, R.id.tv_warn));
        // The pay screen closes only once pending work has run.
        idle();
        assertTrue(pay.isFinishing());
        click(ok.findViewById(R.id.btn_confirm));
        assertTrue(ok.isFinishing());

        WXPayEntryActivity cancelled = fromWechat(PayResp.ErrCode.ERR_USER_CANCEL);
        // A user cancel shows the same retry text that the pay screen gave for its failed attempt.
        assertEquals("支付失败,请重新支付", text(cancelled, R.id.tv_warn));
    }

    /** Starts the result screen with the intent WeChat's SDK builds for a pay response. */
    private static WXPayEntryActivity fromWechat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // toBundle writes the response fields in the form the SDK reads back in the entry
        // activity.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = b;
        // The context reports WeChat's package name, so the SDK treats the message as coming from
        // WeChat.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns true when it has started the target activity, and next() then returns that
        // started intent.
        assertTrue(MMessageActV2.send(wechat, args));
        return Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup().get();
    }

    /**
     * The values fill the serial number, name, card number and bank in that order; v needs at
     * least four entries.
     */
    private static void fill(ZJLineRemitActivity remit, String... v) {
        int[] ids = {R.id.et_serial_number, R.id.et_name, R.id.et_card_number, R.id.et_open_bank};
        for (int i = 0; i < 4; i++) ((EditText) remit.findViewById(ids[i])).setText(v[i]);
    }
}
