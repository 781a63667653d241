package com.welnonia.mvp.ui.recyleradapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One zoomable image per path, loaded with Glide. Pinch or double-tap zooms, dragging pans a zoomed
 * image, and a single tap reports the click.
 */
public class ZJPreviewImgAdapter extends PagerAdapter {
    private final List<String> imgPaths;
    private final Context context;
    private OnImgClickListener listener;

    public interface OnImgClickListener {
        void onImgClick(View view);
    }

    public ZJPreviewImgAdapter(List<String> imgPaths, Context context) {
        this.imgPaths = imgPaths;
        this.context = context;
    }

    public void setListener(OnImgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imgPaths == null ? 0 : imgPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView imageView = new ZoomImageView(context);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onImgClick(v);
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(context).load(imgPaths.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Fits the image in the view, then zooms (1x to 4x) and pans it by an image matrix. */
    static class ZoomImageView extends AppCompatImageView {
        private final Matrix matrix = new Matrix();
        private final RectF rect = new RectF();
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private float baseScale = 1f;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    zoom(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return performClick();
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    zoom(scale() > 1.01f ? 1f / scale() : 2f, e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    matrix.postTranslate(-dx, -dy);
                    apply();
                    return true;
                }
            });
        }

        private float scale() {
            float[] v = new float[9];
            matrix.getValues(v);
            return v[Matrix.MSCALE_X] / baseScale;
        }

        private void zoom(float factor, float fx, float fy) {
            float target = Math.max(1f, Math.min(4f, scale() * factor));
            float f = target / scale();
            matrix.postScale(f, f, fx, fy);
            apply();
        }

        /** Keeps the image over the view: centred where smaller, edge to edge where larger. */
        private void apply() {
            Drawable d = getDrawable();
            if (d != null) {
                rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                matrix.mapRect(rect);
                float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                        : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
                float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                        : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
                matrix.postTranslate(dx, dy);
            }
            setImageMatrix(matrix);
        }

        private void fit() {
            Drawable d = getDrawable();
            matrix.reset();
            baseScale = 1f;
            if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
                baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
                matrix.setScale(baseScale, baseScale);
            }
            apply();
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            if (matrix != null) fit();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fit();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            getParent().requestDisallowInterceptTouchEvent(scale() > 1.01f || event.getPointerCount() > 1);
            return true;
        }
    }
}
