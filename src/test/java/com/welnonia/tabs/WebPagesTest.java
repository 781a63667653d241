/*
 * Robolectric tests of the hot-topics list and the app's web screens. They cover a plain-text
 * article page, goods-detail HTML, a promo page with a goods button, and a plain page with a
 * spinner for each load. They also cover a JavaScript bridge page that answers calls from the
 * page, controls the toolbar and dialogs, guards leaving, picks files and dials numbers. Web view
 * callbacks and bridge calls are invoked directly on the web views, and the results are read from
 * the Robolectric shadows: the last loaded URL or data and the last evaluated script.
 */
package com.welnonia.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.welnonia.R;
import com.welnonia.app.utils.SecureSharedPreferences;
import com.welnonia.mvp.common.PermissionConstants;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.welnonia.mvp.ui.activity.JsBridgeWebActivity;
import com.welnonia.mvp.ui.activity.WebViewActivity;
import com.welnonia.mvp.ui.activity.ZJGoodsInfoActivity;
import com.welnonia.mvp.ui.activity.ZJHasLinkWebActivity;
import com.welnonia.mvp.ui.activity.ZJHotTopicActivity;
import com.welnonia.mvp.ui.activity.ZJPureTextWebActivity;
import com.welnonia.mvp.ui.dialog.MessageDialog;
import com.welnonia.mvp.ui.recyleradapter.ZJHotTopicAdapter;
import com.welnonia.support.ShopTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import photopicker.activity.BGAPhotoPickerActivity;

/** Hot topics and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends TabsTest {
    /**
     * Base address of the test server that serves the pages and images these tests load.
     */
    private static final String BASE = ShopTestSupport.SERVER.baseUrl();

    @Test
    public void hotTopicsPageAndOpenAnArticleThatOffersSharing() {
        ZJHotTopicActivity hot = start(ZJHotTopicActivity.class, new Intent());
        RecyclerView rv = hot.findViewById(R.id.recyclerView);
        waitUntil("topics", () -> count(rv) == 10);
        assertEquals("热门话题", text(hot, R.id.tv_toolbar_title));
        // The first topic is read from the adapter before the click, so it can be compared with
        // the page it opens.
        ZJHotTopicBean.ResultBean topic = ((ZJHotTopicAdapter) rv.getAdapter()).getData().get(0);
        Intent article = open(hot, row(rv, 0));
        assertOpens(ZJPureTextWebActivity.class, article);
        // Opening the article only captures its intent, so the list can still be paged to its end
        // before the back button finishes the screen.
        pageToEnd(hot, hot.findViewById(R.id.refresh_layout), rv);
        hot.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(hot.isFinishing());

        // The article page is started from the captured intent; its toolbar must show the topic's
        // title and its web view must load the topic's url.
        ZJPureTextWebActivity page = start(ZJPureTextWebActivity.class, article);
        assertEquals(topic.getTitle(), text(page, R.id.tv_toolbar_title));
        assertEquals(topic.getUrl(), shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
        View share = page.findViewById(R.id.img_toolbar_imgright);
        // The share button is shown because this topic's is_share is 1.
        assertEquals(1, topic.getIs_share());
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The app the share needs is not installed in the test environment, so a note tells the
        // user to install it.
        waitUntil("no WeChat here", () -> shows(page.getWindow().getDecorView(), "请下载安装微信"));
        page.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void goodsDetailHtmlFitsTheScreenAndAPromoPageOpensItsGoods() {
        Bundle b = new Bundle();
        // The detail HTML gives the image a fixed width of 750px.
        b.putString("param", "<p><img style=\"width:750px\" src=\"" + BASE + "/img/a.png\"></p>");
        b.putString("title", "商品详情");
        b.putString("flag", "isFromGoodsInfo");
        b.putInt("is_share", 1);
        ZJPureTextWebActivity detail = start(ZJPureTextWebActivity.class, withBundle(b));
        String html = shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data;
        // The loaded markup must have its width rewritten to 100% with no 750px left, so the image
        // scales to the screen.
        assertTrue(html, html.contains("width=\"100%\"") && !html.contains("750px"));

        Bundle promo = new Bundle();
        promo.putString("title", "活动");
        promo.putString("url", BASE + "/h5/banner/2.html");
        promo.putInt("id", 7);
        promo.putString("link_id", "12");
        ZJHasLinkWebActivity page = start(ZJHasLinkWebActivity.class, withBundle(promo));
        assertEquals(BASE + "/h5/banner/2.html", shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // No is_share was given here, and the share button stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.img_toolbar_imgright).getVisibility());
        Intent goods = open(page, page.findViewById(R.id.tv_goods_detail));
        assertOpens(ZJGoodsInfoActivity.class, goods);
        // The int id 7 reaches the goods screen as the string shop_sn, and link_id passes through
        // unchanged; both are plain extras, not inside a bundle.
        assertEquals("7", goods.getStringExtra("shop_sn"));
        assertEquals("12", goods.getStringExtra("link_id"));
    }

    @Test
    public void plainPageKeepsLinksInsideWithASpinnerPerPageAndOpensPushedUrls() {
        Bundle b = new Bundle();
        b.putString("title", "关于我们");
        b.putString("url", BASE + "/h5/about.html");
        WebViewActivity about = start(WebViewActivity.class, withBundle(b));
        WebView wv = about.findViewById(R.id.webview);
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        assertEquals(BASE + "/h5/about.html", shadowOf(wv).getLastLoadedUrl());
        // The client's callbacks are called directly to simulate page loads, which the shadow web
        // view does not run by itself.
        WebViewClient client = shadowOf(wv).getWebViewClient();
        client.onPageStarted(wv, BASE + "/h5/about.html", null);
        // Each page start shows a loading dialog, and finishing the page hides it.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        client.onPageFinished(wv, BASE + "/h5/about.html");
        assertFalse(first.isShowing());
        // Returning true keeps the link inside the screen, and the same web view loads the new
        // address.
        assertTrue(client.shouldOverrideUrlLoading(wv, BASE + "/h5/more.html"));
        assertEquals(BASE + "/h5/more.html", shadowOf(wv).getLastLoadedUrl());
        client.onPageStarted(wv, BASE + "/h5/more.html", null);
        // A second page start shows a new dialog rather than reusing the first one.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A load error also hides the spinner and shows a failure note.
        client.onReceivedError(wv, -2, "offline", BASE + "/h5/more.html");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil("failure note", () -> shows(about.getWindow().getDecorView(), "加载失败!!!"));

        Bundle push = new Bundle();
        push.putString("title", "详情");
        // With fromtype pushurl, the page loads pushdata as its address.
        push.putString("fromtype", "pushurl");
        push.putString("pushdata", BASE + "/h5/push.html");
        WebViewActivity pushed = start(WebViewActivity.class, withBundle(push));
        assertEquals(BASE + "/h5/push.html", shadowOf((WebView) pushed.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersThePageAndGuardsLeaving() {
        // The bridge page takes the user from storage, and the page below is placed under the
        // stored white domain.
        SecureSharedPreferences.putString("userid", "1");
        SecureSharedPreferences.putString("mobile", "13800000000");
        SecureSharedPreferences.putString("white_domain", BASE + "/h5/white");
        JsBridgeWebActivity w = bridge(BASE + "/h5/white/banner1.html");
        BridgeWebView web = w.findViewById(R.id.bridge_web_view);
        assertEquals(BASE + "/h5/white/banner1.html", shadowOf(web).getLastLoadedUrl());
        // The user agent must end with a fixed app-specific suffix.
        assertTrue(web.getSettings().getUserAgentString().endsWith("-worker/2.6.1"));

        // Simulates the page calling get_user_info with callback id js_cb_1; the answer comes back
        // as evaluated JavaScript that carries that id and the stored mobile number.
        web.send("get_user_info", "", "js_cb_1");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_cb_1") && answer.contains("13800000000"));

        // title_info_control sets the toolbar title and the right-hand text from JSON, and a click
        // on the right action is reported to the page as title_right_click.
        web.send("title_info_control", "{\"title\":\"账户\",\"actionRight\":{\"actionText\":\"完成\"}}", "");
        assertEquals("账户", text(w, R.id.tv_title_text));
        assertEquals("完成", text(w, R.id.tv_title_right));
        w.findViewById(R.id.layout_action_right).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"title_right_click\""));

        // With isConfirmAndCancel set to 2, a MessageDialog shows the message, and its right
        // button reports js_click_confrim to the page.
        web.send("dialog_show", "{\"dialogMsg\":\"确认提交？\",\"confirmShowTxt\":\"好的\",\"isConfirmAndCancel\":2}", "");
        dialogButton(w, "确认提交？").performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"js_click_confrim\""));
        // Malformed JSON produces a note that names the handler instead of a dialog.
        web.send("dialog_show", "{bad", "");
        waitUntil("bad dialog note", () -> shows(w.getWindow().getDecorView(), "dialog_show 参数不合法"));

        // After notifyOperate, the back button asks before leaving: the activity keeps running
        // until the dialog's confirm button is pressed.
        web.send("notifyOperate", "{\"title\":\"离开\",\"content\":\"放弃编辑？\",\"cancelText\":\"留下\",\"confirmText\":\"离开\"}", "");
        w.findViewById(R.id.layout_toolbar_back).performClick();
        View leave = dialogButton(w, "放弃编辑？");
        assertFalse(w.isFinishing());
        leave.performClick();
        assertTrue(w.isFinishing());

        // A page from another origin is not handed the user's details.
        web.loadUrl("http://pages.example/banner1.html");
        // Once the web view has loaded an address outside the white domain, get_user_info gets no
        // answer; String.valueOf copes with a null last script.
        web.send("get_user_info", "", "js_cb_2");
        assertFalse(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("js_cb_2"));
    }

    @Test
    public void bridgeFilePickerAnswersThePageWhateverHappensAndPhoneCallsDial() {
        JsBridgeWebActivity w = bridge(BASE + "/h5/white/upload.html");
        BridgeWebView web = w.findViewById(R.id.bridge_web_view);
        // got holds the page's latest answer, and it is preset to the string unanswered so that a
        // null answer can be told apart from no answer.
        Object[] got = new Object[1];
        ValueCallback<Uri[]> page = v -> got[0] = v;
        got[0] = "unanswered";
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        settle();
        // When the storage permission request is answered with both permissions denied, the page
        // must still be called back, with null.
        w.getFragmentManager().findFragmentByTag("PermissionUtils.request").onRequestPermissionsResult(
                1, PermissionConstants.GROUP_STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(got[0]);

        // With storage granted, the chooser opens the photo picker directly; the loop runs once
        // picking and once cancelling.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.GROUP_STORAGE);
        for (boolean pick : new boolean[]{true, false}) {
            got[0] = "unanswered";
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
            Intent chooser = shadowOf(w).getNextStartedActivity();
            assertOpens(BGAPhotoPickerActivity.class, chooser);
            Intent data = new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES,
                    new ArrayList<>(Arrays.asList("content://media/1", "content://media/2")));
            shadowOf(w).receiveResult(chooser, pick ? Activity.RESULT_OK : Activity.RESULT_CANCELED, pick ? data : null);
            if (pick) {
                // The picked strings arrive as URIs in their order, so index 1 holds the second
                // pick.
                assertEquals(Uri.parse("content://media/2"), ((Uri[]) got[0])[1]);
            } else {
                // A cancel still answers the page, with null.
                assertNull(got[0]);
            }
        }

        web.send("call_phone", "400-555-0100", "");
        // call_phone shows the number in a dialog, and its right button starts the dialer with a
        // tel: URI.
        Intent dial = open(w, dialogButton(w, "400-555-0100"));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());
        // The close button finishes the bridge page.
        w.findViewById(R.id.layout_toolbar_close).performClick();
        assertTrue(w.isFinishing());
    }

    /**
     * Bridge pages take their address under whiteUrl inside the bundle.
     */
    private JsBridgeWebActivity bridge(String url) {
        Bundle b = new Bundle();
        b.putString("whiteUrl", url);
        return start(JsBridgeWebActivity.class, withBundle(b));
    }

    /** The right-hand button of the shown MessageDialog with this message. */
    private static View dialogButton(JsBridgeWebActivity w, String message) {
        // Settles first so the dialog fragment is in place, then counts only dialog fragments
        // whose view shows the message.
        settle();
        for (android.support.v4.app.Fragment f : w.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialog && f.getView() != null && shows(f.getView(), message)) {
                return f.getView().findViewById(R.id.tv_reserve);
            }
        }
        throw new AssertionError("no dialog saying " + message);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
