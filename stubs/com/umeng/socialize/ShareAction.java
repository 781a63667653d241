// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; written from its callers here. Sharing to WeChat: not rebuilt.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/** open() reports onStart and then onError on the first platform offered: sharing is not available here. */
public class ShareAction {
    private SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        if (platforms.length > 0) {
            this.platforms = platforms;
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        if (listener != null) {
            listener.onStart(platforms[0]);
            listener.onError(platforms[0], new UnsupportedOperationException("sharing is not available here"));
        }
    }
}
