/*
 * Callback for download progress of one image URL, with byte counts, completion and error.
 */
package glideimageview.progress;

/**
 * 用来处理进度监听回调
 */
public interface OnProgressListener {
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, Exception exception);
}
