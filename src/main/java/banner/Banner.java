/*
 * Shows the images in a ViewPager, one ImageView page each filled through the ImageLoader, and
 * advances a page every mDelayTime ms on the main looper. Setters only store configuration;
 * start() installs a fresh adapter and arms the timer. Every arming goes through schedule(), which
 * first cancels any pending tick so at most one is queued. Touch down pauses the timer, touch up
 * or cancel re-arms it, and detaching cancels it.
 */
package banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import banner.listener.OnBannerClickListener;
import banner.loader.ImageLoader;

/**
 * 轮播图：ViewPager 逐页显示图片，定时自动翻页，点击时回调从 1 开始的位置
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerClickListener mClickListener;
    /**
     * Milliseconds between page changes, read each time a tick is posted, so a new value applies
     * from the next post.
     */
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    /**
     * Set only by start(); until then schedule never posts, even when attached with images.
     */
    private boolean mStarted;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1 && mAutoPlay) {
                // Wraps past the last page: with 3 images the pages go 0, 1, 2, 0.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Only the jump back to page 0 is made without animation, so the wrap does not
                // scroll back across every page.
                mViewPager.setCurrentItem(next, next != 0);
                // Re-posts itself while the condition holds; once fewer than two images remain or
                // auto play is off, the chain ends.
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        // Null leaves the list empty.
        if (images != null) mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Turning auto play off cancels a pending tick at once; turning it on re-arms only if the
        // other schedule conditions hold.
        schedule();
        return this;
    }

    /** 用当前图片重建页面，从第一页开始播放 */
    public Banner start() {
        mStarted = true;
        mViewPager.setAdapter(new BannerAdapter());
        schedule();
        return this;
    }

    private void schedule() {
        mHandler.removeCallbacks(mTask);
        // The window token is null while detached; onAttachedToWindow calls schedule again, so a
        // start() made before attachment begins playing once attached.
        if (mStarted && mAutoPlay && mImages.size() > 1 && getWindowToken() != null) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pauses while a finger is down so an automatic page change does not fight the user's
            // drag.
            mHandler.removeCallbacks(mTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        // The event still goes on to the pager and the page click listeners.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays an empty ImageView.
            if (mImageLoader != null) mImageLoader.displayImage(container.getContext(), mImages.get(position), imageView);
            imageView.setOnClickListener(v -> {
                // Position is captured when the page is built; adding 1 gives the 1-based index,
                // so the first image reports 1.
                if (mClickListener != null) mClickListener.OnBannerClick(position + 1);
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
