// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; written from its callers here. Sharing to WeChat: not rebuilt.
package com.umeng.socialize.media;

/** A web page to share; nothing is shared here, so its parts are not kept. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
