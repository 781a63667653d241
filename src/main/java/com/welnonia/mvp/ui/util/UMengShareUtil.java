/*
 * Shares a web page link to WeChat chats and Moments through the Umeng share board. The two
 * overloads differ only in how the thumbnail is supplied: an image path, or a Bitmap with the app
 * logo as fallback. Both first reject an empty url or title with a toast. They then tag the url
 * with the current user id as a custid query parameter, build the page media and open a styled
 * board limited to those two targets.
 */
package com.welnonia.mvp.ui.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.welnonia.R;
import com.welnonia.app.utils.UserUtils;
import com.jess.arms.utils.UiUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/*
 * 友盟分享工具类
 * */

public class UMengShareUtil {

    /**
     * Without an image path the page is shared with no thumbnail. An empty description is simply
     * not set.
     */
    public void share(final Activity activity, String url, String imgPath, String title, String description) {
        if (TextUtils.isEmpty(url)) {
            UiUtils.makeText(activity, "分享内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            UiUtils.makeText(activity, "分享标题不能为空");
            return;
        }
        // Chooses the separator by whether a query already exists. "page?a=1" becomes
        // "page?a=1&custid=" plus the user id, and "page" becomes "page?custid=" plus the id.
        if (url.contains("?")) {
            url += "&custid=" + UserUtils.getUserId();
        } else {
            url += "?custid=" + UserUtils.getUserId();
        }

        UMWeb web = new UMWeb(url);
        UMImage thumb;
        if (!TextUtils.isEmpty(imgPath)) {
            thumb = new UMImage(activity, imgPath);
            web.setThumb(thumb);
        }
        web.setTitle(title);//标题
        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);//描述
        }

        // Hides the board's page indicator and title, labels the cancel button and uses a light
        // grey background. The other overload repeats these settings exactly.
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);
        shareBoardConfig.setTitleVisibility(false);
        shareBoardConfig.setCancelButtonText("取消");
        shareBoardConfig.setShareboardBackgroundColor(Color.parseColor("#f2f2f2"));

        // setDisplayList limits the board to WeChat friends and WeChat Moments.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open(shareBoardConfig);
    }

    /**
     * Same flow as the path-based overload, but a null bitmap falls back to the logo drawable, so
     * the shared page always carries a thumbnail.
     */
    public void share(final Activity activity, String url, Bitmap bitmap, String title, String description) {
        if (TextUtils.isEmpty(url)) {
            UiUtils.makeText(activity, "分享内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            UiUtils.makeText(activity, "分享标题不能为空");
            return;
        }
        if (url.contains("?")) {
            url += "&custid=" + UserUtils.getUserId();
        } else {
            url += "?custid=" + UserUtils.getUserId();
        }
        UMWeb web = new UMWeb(url);
        UMImage thumb;
        if (bitmap != null) {
            thumb = new UMImage(activity, bitmap);
            web.setThumb(thumb);
        } else {
            // Decodes the bundled logo resource again on every call that has no bitmap.
            Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
            thumb = new UMImage(activity, bm);
            web.setThumb(thumb);
        }

        web.setTitle(title);//标题
        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);//描述
        }

        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setIndicatorVisibility(false);
        shareBoardConfig.setTitleVisibility(false);
        shareBoardConfig.setCancelButtonText("取消");
        shareBoardConfig.setShareboardBackgroundColor(Color.parseColor("#f2f2f2"));

        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open(shareBoardConfig);
    }
}
