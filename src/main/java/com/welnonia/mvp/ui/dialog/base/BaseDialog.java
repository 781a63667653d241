/*
 * Base for dialog fragments that applies a no-title style, inflates a subclass layout, binds its
 * views with ButterKnife and then sizes, dims and positions the window. onCreate sets the style,
 * onCreateView inflates, binds and hands the root view to dialogBusiness, onStart writes the
 * window attributes, and onDestroyView releases the binding. Subclasses must supply the theme,
 * layout, gravity and setup hook, and may override the width, height, dim and outside-touch
 * defaults.
 */
package com.welnonia.mvp.ui.dialog.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnonia.app.ZJBirdApp;

public abstract class BaseDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";
    /**
     * Read through getDimAmount in onStart, so a subclass can override it there.
     */
    private static final float DEFAULT_DIM = 0.5f;//窗口参数，决定了背景的显示效果

    /**
     * Set in onCreateView and released in onDestroyView; it is only valid between those two calls.
     */
    private Unbinder bind;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog object is created, so that the
        // subclass theme applies to it.
        setStyle(STYLE_NO_TITLE, getDialogStyle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        if (window != null) {
            // Window.requestFeature only works before content is set; onCreateView runs before the
            // dialog fragment installs the returned view.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        getDialog().setCanceledOnTouchOutside(getCancelOutside());

        // Passing false returns the layout root without attaching it to the container; the dialog
        // fragment attaches the returned view itself.
        View inflate = inflater.inflate(bindLayout(), container, false);//第三个参数，要设置为false
        bind = ButterKnife.bind(this, inflate);

        // Runs after binding, so the subclass can already use its bound fields.
        dialogBusiness(inflate);

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            //参数，决定了背景的显示效果
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = getDimAmount();

            int height = getHeight();
            int width = getWidth();

            // With the defaults, getHeight returns 0, which validSize rejects, so the height
            // becomes WRAP_CONTENT; on a 1080 px screen the default width of 918 passes and is
            // kept.
            attributes.height = validSize(height) ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = validSize(width) ? width : WindowManager.LayoutParams.MATCH_PARENT;

            attributes.gravity = gravity();
            window.setAttributes(attributes);
        }
    }

    /**
     * Accepts WRAP_CONTENT, MATCH_PARENT or a positive pixel size; zero and any other negative
     * value make onStart fall back.
     */
    private boolean validSize(int itemSize) {
        return itemSize == ViewGroup.LayoutParams.WRAP_CONTENT
                || itemSize == ViewGroup.LayoutParams.MATCH_PARENT
                || itemSize > 0;
    }


    @StyleRes
    public abstract int getDialogStyle();


    /**
     * 对话框的显示位置
     */
    public abstract int gravity();

    /**
     * 设置宽度 建议使用{@link ViewGroup.LayoutParams#WRAP_CONTENT}
     * 去补充宽度
     */
    public int getWidth() {
        // Multiplies before dividing so integer math keeps precision: 1080 * 17 = 18360, and 18360
        // / 20 = 918, i.e. 85% of the screen width.
        return ZJBirdApp.SCREEN_WIDTH  * 17 /20;
    }

    /**
     * 设置高度 建议使用{@link ViewGroup.LayoutParams#WRAP_CONTENT}
     * 去补充高度
     */
    public int getHeight() {
        return 0;
    }

    /**
     * 设置背景
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * 设置点击外部消失
     */
    public boolean getCancelOutside() {
        return true;
    }

    @LayoutRes
    public abstract int bindLayout();

    public abstract void dialogBusiness(View v);


    /**
     * @return tag
     */
    public String getFragmentTag() {
        // Every subclass shares this tag unless it overrides the method; show(FragmentManager)
        // uses it.
        return TAG;
    }


    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references that were bound in onCreateView.
        bind.unbind();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
