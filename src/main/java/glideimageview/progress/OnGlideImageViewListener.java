/*
 * Callback for image loading that reports percent done, completion and any failure.
 */
package glideimageview.progress;

/**
 * 加载图片的监听，有进度，有成功，异常
 */
public interface OnGlideImageViewListener {
    void onProgress(int percent,boolean isDone,Exception exception);
}
