// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; written from its callers here. Sharing to WeChat: not rebuilt.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** A share thumbnail (an image path or URL, or a bitmap); nothing is shared here, so it is not kept. */
public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
