/*
 * Robolectric tests of the mine tab. The first test checks the signed-out state, then stores a
 * signed-in user the way the login screen would, and checks that each entry opens its screen with
 * the right extras. The second test checks that a picked avatar is uploaded and served back byte
 * for byte, and that closing the pay-password page refreshes the tab. signIn writes to
 * SecureSharedPreferences, and a pause and resume of the main activity makes the tab show the
 * stored values.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.welnonia.mvp.ui.activity.JsBridgeWebActivity;
import com.welnonia.mvp.ui.activity.ZJLoginActivity;
import com.welnonia.mvp.ui.activity.ZJMainActivity;
import com.welnonia.mvp.ui.activity.ZJMineOrderActivity;
import com.welnonia.mvp.ui.activity.ZJNetMultiEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSexEditActivity;
import com.welnonia.mvp.ui.activity.ZJNetSingleEditActivity;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.welnonia.mvp.ui.activity.ZJSettingActivity;
import com.welnonia.mvp.ui.fragment.ZJTabMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import okio.Okio;
import photopicker.activity.BGAPhotoPickerActivity;

/** The mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends TabsTest {

    @Test
    public void mineAsksForLoginThenShowsTheUserAndOpensEachEntry() {
        ZJMainActivity a = startMain();
        tab(a, R.id.rb_mine);
        View m = fragment(a.getSupportFragmentManager(), ZJTabMineFragment.class).getView();
        // While signed out, the name field invites the user to log in, and the orders entry leads
        // to the login screen.
        assertEquals("登录/注册", text(m, R.id.tv_name));
        assertOpens(ZJLoginActivity.class, open(a, m.findViewById(R.id.tv_orders)));

        // Sex 1 is expected to display as 男 here, and 2 as 女 in the next test.
        signIn("13911110001", 1, "江苏省常州市天宁区青年路1号");
        // A stored orderChange of 1 should light the order dot; opening the orders screen later
        // clears it.
        SecureSharedPreferences.putInt("orderChange", 1);
        // Cycles the main activity through pause and resume so that the tab shows what signIn
        // stored.
        main().pause().resume();
        assertEquals("13911110001", text(m, R.id.tv_phone));
        assertEquals("男", text(m, R.id.tv_sex));
        assertEquals("江苏省常州市天宁区青年路1号", text(m, R.id.tv_address));
        assertEquals(View.VISIBLE, m.findViewById(R.id.v_order_dot).getVisibility());

        Intent name = open(a, m.findViewById(R.id.tv_name));
        assertOpens(ZJNetSingleEditActivity.class, name);
        // The name editor gets its screen title as a plain extra, while the sex editor gets the
        // current value under param.
        assertEquals("姓名", name.getStringExtra("title"));
        Intent sex = open(a, m.findViewById(R.id.tv_sex));
        assertOpens(ZJNetSexEditActivity.class, sex);
        assertEquals("男", sex.getStringExtra("param"));
        assertOpens(ZJNetMultiEditActivity.class, open(a, m.findViewById(R.id.tv_address)));
        assertOpens(ZJSettingActivity.class, open(a, m.findViewById(R.id.tv_setting)));
        assertOpens(ZJRegistInfoActivity.class, open(a, m.findViewById(R.id.tv_regist_info)));
        Intent pay = open(a, m.findViewById(R.id.tv_pay_password));
        assertOpens(JsBridgeWebActivity.class, pay);
        // The pay-password entry opens a bridge page whose address is the stored white_domain
        // followed by the paySetting route, passed under whiteUrl inside the bundle.
        assertEquals(SecureSharedPreferences.getString("white_domain") + "/#/paySetting", bundle(pay).getString("whiteUrl"));
        assertOpens(ZJMineOrderActivity.class, open(a, m.findViewById(R.id.tv_orders)));
        main().pause().resume();
        // Opening the orders screen and then pausing and resuming hides the order dot again.
        assertEquals(View.GONE, m.findViewById(R.id.v_order_dot).getVisibility());
    }

    @Test
    public void aPickedAvatarIsSavedOnTheServerAndAClosedPayPageRefreshesTheTab() throws IOException {
        ZJMainActivity a = startMain();
        tab(a, R.id.rb_mine);
        View m = fragment(a.getSupportFragmentManager(), ZJTabMineFragment.class).getView();
        signIn("13911110002", 2, "");
        main().pause().resume();
        assertEquals("女", text(m, R.id.tv_sex));

        m.findViewById(R.id.iv_avatar).performClick();
        // Clicking the avatar starts the photo picker; its intent is captured so the test can
        // answer it with a result.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertOpens(BGAPhotoPickerActivity.class, picker);
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7};
        Uri picked = Uri.parse("content://media/external/images/9");
        // The picked content URI is made to yield these bytes, so the upload can be checked
        // against what the server later serves.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, new ArrayList<>(Collections.singletonList(picked.toString()))));
        // The upload finishes off the test thread, so the test polls until the stored avatar
        // becomes an http address.
        waitUntil("the saved avatar", () -> SecureSharedPreferences.getString("avator").startsWith("http"));
        String avatar = SecureSharedPreferences.getString("avator");
        // Reading that address back must give exactly the bytes that were picked.
        assertArrayEquals(photo, Okio.buffer(Okio.source(new URL(avatar).openStream())).readByteArray());
        // logging in again brings back the same picture
        assertEquals(avatar, serverLogin("13911110002").getAvator());

        Intent pay = open(a, m.findViewById(R.id.tv_pay_password));
        JsBridgeWebActivity page = start(JsBridgeWebActivity.class, pay);
        // The stored nickname changes while the pay page is open, so the name shown after closing
        // that page proves the tab reloaded its user data.
        SecureSharedPreferences.putString("nickname", "王五");
        page.findViewById(R.id.layout_toolbar_close).performClick();
        settle();
        assertEquals("王五", text(m, R.id.tv_name));
    }

    /** Signs in through the server as the login screen does, and stores what it stores. */
    private static void signIn(String mobile, int sex, String address) {
        // Stores the user id and white domain as text by concatenating an empty string, and always
        // sets the nickname to 张三 whatever the server holds.
        ZJLoginBean.ResultBean user = serverLogin(mobile);
        SecureSharedPreferences.putString("userid", user.getUser_id() + "");
        SecureSharedPreferences.putString("mobile", mobile);
        SecureSharedPreferences.putString("white_domain", user.getWhite_domain() + "");
        SecureSharedPreferences.putString("nickname", "张三");
        SecureSharedPreferences.putString("address", address);
        SecureSharedPreferences.putInt("sex", sex);
    }

    private static String text(View m, int id) {
        return ((TextView) m.findViewById(id)).getText().toString();
    }
}
