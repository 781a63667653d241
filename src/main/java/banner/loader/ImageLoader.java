/*
 * Subclasses load path, whatever object the banner list holds, into imageView.
 */
package banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图每一页的图片加载器
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
