/*
 * These Robolectric tests drive the profile screens against the backend that the test support
 * reaches. In the first test a newly logged-in user completes the registration-info form. In the
 * second an existing user edits name, sex and address through the single, sex and multi edit
 * screens. The other tests cover a region tree with no districts and saves that are refused. Each
 * test acts through the views, waits for asynchronous saves with waitUntil, and then checks both
 * SecureSharedPreferences and the profile that serverProfile reads back. The tests call
 * waitForRegionTree before pickRegion whenever the tree has to be downloaded first.
 */
package com.welnonia.account;

import static com.welnonia.support.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.utils.RetrofitUtils;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
import com.welnonia.mvp.ui.activity.ZJNetMultiEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSexEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSingleEditActivity;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.welnonia.support.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ShopTest {

    /** The profile as the server now holds it (a perfect call that changes nothing). */
    static ZJRegistInfoBean.ResultBean serverProfile() {
        // The request map holds only user_id, so the method's usual endpoint returns the stored
        // profile. blockingFirst waits on the test thread for the first emission, so the result
        // exists before any assertion. The id comes from the login that LoginTest.logIn stored.
        return RetrofitUtils.newInstance().creat().getZJRegistInfoBeanMethod(
                Collections.singletonMap("user_id", SecureSharedPreferences.getString("userid"))).blockingFirst().getResult();
    }

    private static void waitForRegionTree() {
        // This polls until the stored city data version reads "2". Calling equals on the literal
        // means a null value, before any download, simply keeps the wait going instead of
        // throwing.
        waitUntil("region tree", () -> "2".equals(SecureSharedPreferences.getString("city_data_version")));
    }

    /** Opens the region picker once it is loaded, turns its wheels to the given positions and confirms. */
    private static void pickRegion(Activity a, int... at) {
        // openRegionPicker comes from ShopTest and returns the dialog that the address row opens.
        Dialog picker = openRegionPicker(a.findViewById(R.id.ll_address));
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in view order, so at[0] sets the first wheel, at[1] the
        // second, and so on. For example, pickRegion(a, 1, 2, 1) produced 福建省福州市台江区 below. Passing
        // no positions confirms the wheels as they opened.
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < at.length; i++) {
            // Passing more positions than there are wheels throws IndexOutOfBoundsException from
            // wheels.get.
            wheels.get(i).setValue(at[i]);
        }
        // The confirm button is located by its "submit" tag, not by an id.
        click(picker.getWindow().getDecorView().findViewWithTag("submit"));
    }

    /**
     * A NumberPicker is added without descending into it, so its own inner views are never
     * searched or collected.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newUserCompletesProfileAfterLogin() {
        // logIn with a number that has no profile returns the next intent, which must target the
        // registration-info screen. The activity is built from that same intent so its extras
        // carry over.
        Intent next = LoginTest.logIn("13900000011");
        assertEquals(ZJRegistInfoActivity.class.getName(), next.getComponent().getClassName());
        ZJRegistInfoActivity a = Robolectric.buildActivity(ZJRegistInfoActivity.class, next).setup().get();

        // The save button is pressed after each step, so each message appears in turn: no name,
        // then a whitespace-only name (refused like an empty one), then no region, then no detail
        // address.
        click(a.findViewById(R.id.btn_go_main));
        assertEquals("请输入真实姓名", told(a));
        fill(a, R.id.et_name, "  ");
        click(a.findViewById(R.id.btn_go_main));
        assertEquals("请输入真实姓名", told(a));
        fill(a, R.id.et_name, "李雷");
        click(a.findViewById(R.id.btn_go_main));
        assertEquals("请输入地址", told(a));

        waitForRegionTree();
        pickRegion(a, 1, 2, 1);
        assertEquals("福建省福州市台江区", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        click(a.findViewById(R.id.btn_go_main));
        assertEquals("请填写详细地址", told(a));
        fill(a, R.id.et_detail_address, "五一路3号");
        // Choosing female must end up as sex 2, both locally and on the server, as the assertions
        // below check.
        click(a.findViewById(R.id.rb_sex_female));
        click(a.findViewById(R.id.btn_go_main));
        // The save is asynchronous; the activity finishing is the sign that it completed.
        waitUntil("profile saved", a::isFinishing);

        assertEquals("李雷", SecureSharedPreferences.getString("nickname"));
        assertEquals(2, SecureSharedPreferences.getInt("sex", 0));
        assertEquals("福建省福州市台江区五一路3号", SecureSharedPreferences.getString("address"));
        assertEquals("350103", SecureSharedPreferences.getString("userinfoAreaId"));
        // addressIndex keeps the three wheel positions and then the detail text, joined by commas.
        // Here "1,2,1,五一路3号" comes from pickRegion(a, 1, 2, 1).
        assertEquals("1,2,1,五一路3号", SecureSharedPreferences.getString("addressIndex"));
        ZJRegistInfoBean.ResultBean held = serverProfile();
        assertEquals("李雷", held.getName());
        assertEquals(2, held.getSex());
        // The server's area holds only the district name, while the local address joins the full
        // region text with the detail.
        assertEquals("台江区", held.getArea());
    }

    @Test
    public void userEditsNameSexAndAddressOnServerAndLocally() {
        // The first login creates the user id. The profile is then written directly through the
        // API, and the second login loads it into local storage, so the edit screens start from
        // known values.
        LoginTest.logIn("13900000013");
        Map<String, String> profile = new HashMap<>();
        profile.put("user_id", SecureSharedPreferences.getString("userid"));
        profile.put("name", "张先生");
        profile.put("sex", "1");
        profile.put("area", "320402");
        profile.put("address", "延陵西路8号");
        // blockingFirst makes sure the write has finished before the second login reads it.
        RetrofitUtils.newInstance().creat().getZJRegistInfoBeanMethod(profile).blockingFirst();
        LoginTest.logIn("13900000013");

        // The single edit screen takes its title and current value from extras; here the value is
        // the nickname the second login stored.
        Intent name = new Intent().putExtra("title", "姓名").putExtra("param", SecureSharedPreferences.getString("nickname"));
        ZJNetSingleEditActivity single = Robolectric.buildActivity(ZJNetSingleEditActivity.class, name).setup().get();
        assertEquals("张先生", ((EditText) single.findViewById(R.id.et_content)).getText().toString());
        // img_delete empties the field, so the save shows the input-error message, and nothing is
        // sent.
        click(single.findViewById(R.id.img_delete));
        click(single.findViewById(R.id.tv_save));
        assertEquals("输入内容错误", told(single));
        fill(single, R.id.et_content, "张伟");
        click(single.findViewById(R.id.tv_save));
        waitUntil("name saved", single::isFinishing);
        // assertResult checks the result contract: RESULT_OK with the new value in the "param"
        // extra, for the calling screen to read.
        assertResult(single, "张伟");
        assertEquals("张伟", SecureSharedPreferences.getString("nickname"));

        // The sex screen receives the current label. Choosing female returns "女" as the result and
        // stores 2.
        Intent sex = new Intent().putExtra("param", "男");
        ZJNetSexEditActivity sexEdit = Robolectric.buildActivity(ZJNetSexEditActivity.class, sex).setup().get();
        click(sexEdit.findViewById(R.id.rb_female));
        click(sexEdit.findViewById(R.id.tv_save));
        waitUntil("sex saved", sexEdit::isFinishing);
        assertResult(sexEdit, "女");
        assertEquals(2, SecureSharedPreferences.getInt("sex", 0));

        Intent address = new Intent().putExtra("title", "地址");
        ZJNetMultiEditActivity multi = Robolectric.buildActivity(ZJNetMultiEditActivity.class, address).setup().get();
        // The multi edit screen shows the stored region only once the tree is ready. The expected
        // text is the region for area 320402 written above.
        waitForRegionTree();
        assertEquals("the stored region is restored", "江苏省常州市天宁区", ((TextView) multi.findViewById(R.id.tv_address)).getText().toString());
        // With the detail emptied the address is incomplete, so the save is refused before any new
        // region is picked.
        fill(multi, R.id.et_detail_address, "");
        click(multi.findViewById(R.id.tv_save));
        assertEquals("地址填写不全", told(multi));
        pickRegion(multi, 0, 1, 2);
        fill(multi, R.id.et_detail_address, "人民路1号");
        click(multi.findViewById(R.id.tv_save));
        waitUntil("address saved", multi::isFinishing);
        assertResult(multi, "江苏省苏州市相城区人民路1号");
        assertEquals("江苏省苏州市相城区人民路1号", SecureSharedPreferences.getString("address"));
        // All three region levels are stored locally, not only the district.
        assertEquals("320507", SecureSharedPreferences.getString("userinfoAreaId"));
        assertEquals("320500", SecureSharedPreferences.getString("userinfoCityId"));
        assertEquals("320000", SecureSharedPreferences.getString("userinfoProvinceId"));

        ZJRegistInfoBean.ResultBean held = serverProfile();
        assertEquals("张伟", held.getName());
        assertEquals(2, held.getSex());
        assertEquals("相城区", held.getArea());
        // The server keeps only the detail part as address, unlike the joined local string.
        assertEquals("人民路1号", held.getAddress());
    }

    @Test
    public void cityWithoutDistrictsIsPickedWithoutOne() {
        // storeRegionTreeWithoutDistricts comes from ShopTest. With that tree, pickRegion with no
        // positions confirms the opening wheels, and the label stops at the city on both screens
        // that have the picker.
        storeRegionTreeWithoutDistricts();
        ZJRegistInfoActivity regist = Robolectric.buildActivity(ZJRegistInfoActivity.class, new Intent()).setup().get();
        pickRegion(regist);
        assertEquals("江苏省常州市", ((TextView) regist.findViewById(R.id.tv_address)).getText().toString());
        ZJNetMultiEditActivity edit = Robolectric.buildActivity(ZJNetMultiEditActivity.class, new Intent().putExtra("title", "地址")).setup().get();
        pickRegion(edit);
        assertEquals("江苏省常州市", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void editsRefusedWithoutLoginOrWithNoSexChosen() {
        // No login has happened yet in this test, so saving a name with no stored user id shows
        // "未知错误" instead of saving.
        Intent name = new Intent().putExtra("title", "姓名").putExtra("param", "x");
        ZJNetSingleEditActivity single = Robolectric.buildActivity(ZJNetSingleEditActivity.class, name).setup().get();
        click(single.findViewById(R.id.tv_save));
        assertEquals("未知错误", told(single));

        LoginTest.logIn("13900000012");
        ZJNetSexEditActivity sexEdit = Robolectric.buildActivity(ZJNetSexEditActivity.class, new Intent().putExtra("param", "")).setup().get();
        click(sexEdit.findViewById(R.id.tv_save));
        // The sex message arrives asynchronously, hence the wait. Afterwards the screen is still
        // open, and the -1 default shows no sex was stored.
        waitUntil("server answer", () -> "请选择性别".equals(told(sexEdit)));
        assertFalse(sexEdit.isFinishing());
        assertEquals(-1, SecureSharedPreferences.getInt("sex", -1));
    }

    /**
     * This is the shared check of what an edit screen returns to its caller once a save succeeds.
     */
    private static void assertResult(Activity a, String param) {
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals(param, s.getResultIntent().getStringExtra("param"));
        assertTrue(a.isFinishing());
    }
}
