/*
 * Loads images into ImageViews through Glide and turns a Bitmap into Base64 text. The showImg
 * overloads take a URL string, a drawable id or a Uri and share most of one path. Each returns if
 * the view is null and shows the placeholder directly when the source is empty or null. It then
 * picks a context, falling back to the application context, and skips the load for a destroyed
 * Activity or a Fragment that is not added. Finally it starts a Glide request that also uses the
 * placeholder as the error image. The overloads differ in where the context comes from, whether
 * caching is switched off, and whether transforms and animations are disabled.
 */
package com.welnonia.mvp.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.welnonia.R;
import com.welnonia.app.ZJBirdApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 全局默认图片显示质量
     */
    public static final int GLOBAL_IMAGE_QUALITY = 75;
    /**
     * bitmap2Base64 returns Base64 without either prefix; prepending BASE64_JPEG to its output
     * forms a JPEG data URI, which matches the JPEG it encodes.
     */
    public static final String BASE64_JPEG = "data:image/jpeg;base64,";
    public static final String BASE64_PNG = "data:image/png;base64,";
    /**
     * Serves as the placeholder and error image for every overload that takes no placeholder
     * argument.
     */
    public static final int PLACE_HOLDER = R.drawable.avatar_default_big;

    public static void showImg(ImageView imageView, String imageUrl) {
        showImg(imageView, imageUrl, PLACE_HOLDER);
    }

    public static void showImg(ImageView imageView, String imageUrl, int placeHolder) {
        if (imageView == null) {
            return;
        }
        // An empty or null URL sets the placeholder at once and starts no Glide request.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(placeHolder);
        } else {
            Context ctx = imageView.getContext();
            if (ctx == null) {
                ctx = ZJBirdApp.getAppContext();
            }
            // Glide.with throws for an Activity that is already destroyed, so the load is dropped
            // and the view is left as it was.
            if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
                return;
            }

            // dontTransform stops Glide from scaling or cropping the image to the view, and
            // dontAnimate turns off the fade-in.
            Glide.with(ctx).load(imageUrl)
                    .apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder)
                            .dontTransform().dontAnimate()
                    ).into(imageView);
        }
    }

    public static void showImg(ImageView imageView, @DrawableRes int imageRes) {
        showImg(imageView, imageRes, PLACE_HOLDER);
    }

    /**
     * There is no empty check here; the resource id goes straight to Glide after the same view,
     * context and Activity checks.
     */
    public static void showImg(ImageView imageView, @DrawableRes int imageRes, int placeHolder) {
        if (imageView == null) {
            return;
        }
        Context ctx = imageView.getContext();
        if (ctx == null) {
            ctx = ZJBirdApp.getAppContext();
        }
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
            return;
        }

        Glide.with(ctx).load(imageRes)
                .apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder)
                        .dontTransform().dontAnimate()
                ).into(imageView);
    }

    /**
     * @param imageView
     * @param imageUrl
     * @param cache     是否缓存
     */
    public static void showImg(ImageView imageView, String imageUrl, boolean cache) {
        // Runs the same checks as the URL overload, but always uses PLACE_HOLDER and leaves out
        // dontTransform and dontAnimate.
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Context ctx = imageView.getContext();
            if (ctx == null) {
                ctx = ZJBirdApp.getAppContext();
            }
            if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
                return;
            }
            RequestOptions options = RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER);
            // true keeps the decoded image on disk and in memory; false skips both caches, so
            // every call loads the source again.
            if (cache) {
                options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
            } else {
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            }
            Glide.with(ctx).load(imageUrl)
                    .apply(options).into(imageView);
        }
    }


    public static void showImg(Context ctx, ImageView imageView, String imageUrl) {
        if (imageView == null) {
            return;
        }
        // Unlike the overloads that take the view's context, the Activity check runs before the
        // empty-URL check, so a destroyed Activity does not get a placeholder either.
        if (ctx == null) {
            ctx = ZJBirdApp.getAppContext();
        }
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Glide.with(ctx).load(imageUrl)
                    .apply(RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER))
                    .into(imageView);
        }

    }

    public static void showImg(Context ctx, ImageView imageView, Uri imageUri) {
        if (imageView == null) {
            return;
        }
        if (ctx == null) {
            ctx = ZJBirdApp.getAppContext();
        }
        if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
            return;
        }

        if (imageUri == null) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Glide.with(ctx).load(imageUri)
                    .apply(RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER))
                    .into(imageView);
        }

    }

    public static void showImg(Fragment activity, ImageView imageView, String imageUrl) {
        // Glide.with(Fragment) ties the request to the fragment's lifecycle; a fragment that is
        // not yet added, or already removed, makes this return without touching the view.
        if (imageView == null || activity == null || !activity.isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Glide.with(activity).load(imageUrl)
                    .apply(RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER))
                    .into(imageView);
        }
    }

    /**
     * This is the Uri form of the cache overload: a null Uri shows the placeholder, and otherwise
     * the cache flag picks the same strategies as for URLs.
     */
    public static void showImg(ImageView imageView, Uri imageUri, boolean cache) {
        if (imageView == null) {
            return;
        }

        if (imageUri == null) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Context ctx = imageView.getContext();
            if (ctx == null) {
                ctx = ZJBirdApp.getAppContext();
            }
            if (ctx instanceof Activity && ((Activity) ctx).isDestroyed()) {
                return;
            }

            RequestOptions options = RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER);
            if (cache) {
                options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
            } else {
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            }
            Glide.with(ctx).load(imageUri)
                    .apply(options)
                    .into(imageView);
        }
    }

    public static void showImg(ImageView imageView, Uri imageUri) {
        // Turns caching on by default.
        showImg(imageView, imageUri, true);
    }

    public static void showImg(Fragment activity, ImageView imageView, Uri imageUri) {
        if (imageView == null || activity == null || !activity.isAdded()) {
            return;
        }

        if (imageUri == null) {
            imageView.setImageResource(PLACE_HOLDER);
        } else {
            Glide.with(activity).load(imageUri)
                    .apply(RequestOptions.placeholderOf(PLACE_HOLDER).error(PLACE_HOLDER))
                    .into(imageView);
        }
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmap2Base64(Bitmap bitmap) {
        // A null bitmap gives null, and an IOException is printed and also gives null. The bitmap
        // is encoded as JPEG at quality 100, and Base64 NO_WRAP leaves out line breaks. Closing a
        // ByteArrayOutputStream has no effect, so toByteArray still works after close, and the
        // second close in finally changes nothing.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
