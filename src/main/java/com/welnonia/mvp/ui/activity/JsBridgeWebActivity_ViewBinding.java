/*
 * Connects JsBridgeWebActivity's annotated fields to views in its layout and forwards editor and
 * click events to its handler methods. The constructors look up each view by id, store it in the
 * activity, and keep their own reference to each view that got a listener. unbind() later clears
 * the activity fields and detaches those listeners so the views stop calling into the activity.
 * unbind() may be called only once.
 */
package com.welnonia.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnonia.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JsBridgeWebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is how a second unbind() is detected.
   */
  private JsBridgeWebActivity target;

  /**
   * The five view fields are kept only so unbind() can remove the listeners attached in the
   * constructor.
   */
  private View etUrlView;
  private View ivClearView;
  private View layoutActionRightView;
  private View layoutToolbarCloseView;
  private View layoutToolbarBackView;

  @UiThread
  public JsBridgeWebActivity_ViewBinding(JsBridgeWebActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsBridgeWebActivity_ViewBinding(final JsBridgeWebActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw when an id is missing, naming the field or method from the
    // description string.
    target.ivWebBack = Utils.findRequiredViewAsType(source, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
    target.ivWebClose = Utils.findRequiredViewAsType(source, R.id.iv_web_close, "field 'ivWebClose'", ImageView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.et_url, "field 'etUrl' and method 'onEditorChange'");
    target.etUrl = Utils.castView(view, R.id.et_url, "field 'etUrl'", AppCompatEditText.class);
    etUrlView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorChange(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivEditClear' and method 'onViewClicked'");
    target.ivEditClear = Utils.castView(view, R.id.iv_clear, "field 'ivEditClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its debounce resets, so
    // one double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.bridge_web_view, "field 'webView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.layout_action_right, "field 'layoutActionRight' and method 'onViewClicked'");
    target.layoutActionRight = Utils.castView(view, R.id.layout_action_right, "field 'layoutActionRight'", LinearLayout.class);
    layoutActionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_toolbar_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = view;
    layoutToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout has no field in the activity, only a click handler, so it is looked up and
    // wired but not stored on the target.
    view = Utils.findRequiredView(source, R.id.layout_toolbar_back, "method 'onViewClicked'");
    layoutToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JsBridgeWebActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then listeners are removed from the saved views,
    // releasing references in both directions.
    target.ivWebBack = null;
    target.ivWebClose = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.layoutTitle = null;
    target.etUrl = null;
    target.ivEditClear = null;
    target.webView = null;
    target.layoutActionRight = null;
    target.viewClose = null;

    ((TextView) etUrlView).setOnEditorActionListener(null);
    etUrlView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    layoutActionRightView.setOnClickListener(null);
    layoutActionRightView = null;
    layoutToolbarCloseView.setOnClickListener(null);
    layoutToolbarCloseView = null;
    layoutToolbarBackView.setOnClickListener(null);
    layoutToolbarBackView = null;
  }
}
