/*
 * Wraps one ImageView and starts Glide loads into it, using empty RequestOptions when none are
 * given.
 */
package glideimageview;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 通过 Glide 把图片加载进给定的 ImageView
 */
public class GlideImageLoader {

    private final ImageView mImageView;

    public GlideImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    public void load(String url, RequestOptions options) {
        if (mImageView == null) return;
        Glide.with(mImageView).load(url)
                .apply(options == null ? new RequestOptions() : options)
                .into(mImageView);
    }

    /** 居中裁剪后加载 */
    public void loadCenter(String url, RequestOptions options) {
        // The caller's options are cloned first, so centerCrop is added to a copy rather than to
        // an object the caller may reuse.
        load(url, (options == null ? new RequestOptions() : options.clone()).centerCrop());
    }
}
