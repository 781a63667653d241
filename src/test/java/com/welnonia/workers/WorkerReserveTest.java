/*
 * Robolectric tests cover the reserve screen. It starts with the customer's contact details and
 * address filled in, and takes a service type from a dialog and an address back from the address
 * screen. Submit runs its field checks in a fixed order and shows the first failure. It then asks
 * for confirmation before the server books the worker or refuses. A successful booking is verified
 * through the app's Retrofit client as the newest order of customer 1.
 */
package com.welnonia.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.welnonia.mvp.ui.activity.ZJAddressEditActivity;
import com.welnonia.mvp.ui.activity.ZJWorkerReserveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Reserve a worker with service type, contact, address and needs. */
@RunWith(RobolectricTestRunner.class)
public class WorkerReserveTest extends WorkersTest {

    @Test
    public void reservesWithPickedServiceAndReturnedAddress() {
        login();
        ZJWorkerReserveActivity reserve = open(ZJWorkerReserveActivity.class, new Intent().putExtra("worker_id", "104"));
        // The name, phone and address fields start filled for the logged-in customer.
        assertEquals("张先生", text(reserve, R.id.et_name));
        assertEquals("13800000000", text(reserve, R.id.et_phone));
        assertEquals("江苏省常州市天宁区延陵西路8号", text(reserve, R.id.tv_address));

        pickService(reserve, 2);
        assertEquals("卫浴安装", text(reserve, R.id.tv_service));
        click(reserve, R.id.tv_address);
        // The address is picked through ZJAddressEditActivity started for a result. Its param
        // extra replaces the address text.
        Intent address = shadowOf(reserve).getNextStartedActivityForResult().intent;
        assertEquals(ZJAddressEditActivity.class.getName(), address.getComponent().getClassName());
        shadowOf(reserve).receiveResult(address, Activity.RESULT_OK, new Intent().putExtra("param", "江苏省常州市钟楼区南大街1号"));
        assertEquals("江苏省常州市钟楼区南大街1号", text(reserve, R.id.tv_address));
        ((EditText) reserve.findViewById(R.id.et_desp)).setText("马桶安装");
        // The four-character need makes the counter read 4/200.
        assertEquals("4/200", text(reserve, R.id.tv_desp_txtcount));

        click(reserve, R.id.btn_reserve);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定预约？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        click(confirm, R.id.tv_reserve);
        // Confirming books the worker, closes the screen and shows the success toast.
        await("booked", () -> reserve.isFinishing());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        Map<String, String> mine = new HashMap<>();
        mine.put("custid", "1");
        // Index 0 of the customer's order list is taken as the new booking. It must name worker
        // 104 and have workstatus 1.
        ZJReplaceOrderBean.ResultBean newest = RetrofitUtils.newInstance().creat().getZJReplaceOrderBeanMethod(mine).blockingFirst().getResult().get(0);
        assertEquals(server("/api/worker/info", "user_id", "104").get("name").getAsString(), newest.getWorker().getName());
        assertEquals(1, newest.getWorkstatus());
    }

    @Test
    public void checksEachFieldInOrderAndShowsTheServerRefusal() {
        login();
        ZJWorkerReserveActivity reserve = open(ZJWorkerReserveActivity.class, new Intent().putExtra("worker_id", "106"));
        // The service type is checked first, before any text field.
        assertEquals("请选择服务类型", submit(reserve, R.id.btn_reserve));
        pickService(reserve, 0);
        EditText name = reserve.findViewById(R.id.et_name), phone = reserve.findViewById(R.id.et_phone), needs = reserve.findViewById(R.id.et_desp);
        // A name made only of spaces counts as empty.
        name.setText("  ");
        assertEquals("用户姓名不能为空", submit(reserve, R.id.btn_reserve));
        name.setText("张先生");
        phone.setText(" ");
        assertEquals("手机号码不能为空", submit(reserve, R.id.btn_reserve));
        // Ten digits gives the malformed-phone message, and eleven digits passes.
        phone.setText("1380000000");
        assertEquals("手机号码输入有误", submit(reserve, R.id.btn_reserve));
        phone.setText("13800000000");
        assertEquals("服务需求不能为空", submit(reserve, R.id.btn_reserve));
        // At 201 characters the counter reads 201/200 in the colour 0xFFFF1C00. Back under the
        // limit it returns to #999999.
        needs.setText(chars(201));
        assertEquals("201/200", text(reserve, R.id.tv_desp_txtcount));
        assertEquals(0xFFFF1C00, ((TextView) reserve.findViewById(R.id.tv_desp_txtcount)).getCurrentTextColor());
        assertEquals("服务需求字数不能超过200字", submit(reserve, R.id.btn_reserve));
        needs.setText("水管漏水");
        assertEquals(Color.parseColor("#999999"), ((TextView) reserve.findViewById(R.id.tv_desp_txtcount)).getCurrentTextColor());
        ((TextView) reserve.findViewById(R.id.tv_address)).setText("");
        assertEquals("维修地址不能为空", submit(reserve, R.id.btn_reserve));

        ((TextView) reserve.findViewById(R.id.tv_address)).setText("延陵西路8号");
        // Worker 106 is busy. With every field valid, the server refuses the booking after
        // confirmation and the screen stays open.
        click(reserve, R.id.btn_reserve);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_reserve));
        told(reserve, "该工友忙碌中，请预约其他工友");
        assertFalse(reserve.isFinishing());
    }

    private static void pickService(Activity reserve, int row) {
        // The tap is repeated inside the wait until the latest dialog is showing, so the test does
        // not depend on when the dialog first appears.
        await("service types", () -> {
            click(reserve, R.id.tv_service);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        Dialog services = ShadowDialog.getLatestDialog();
        assertEquals("选择服务", ((TextView) services.findViewById(R.id.tv_title)).getText().toString());
        WorkerListTest.clickRow((RecyclerView) services.findViewById(R.id.recyclerview), row);
        // Picking a row closes the service dialog.
        assertFalse(services.isShowing());
    }
}
