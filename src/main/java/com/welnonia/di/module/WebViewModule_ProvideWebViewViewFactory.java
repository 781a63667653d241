/*
 * Dagger factory for the WebViewContract.View binding: get() returns the View the WebViewModule
 * was built with, after a non-null check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WebViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewModule_ProvideWebViewViewFactory implements Factory<WebViewContract.View> {
  private final WebViewModule module;

  public WebViewModule_ProvideWebViewViewFactory(WebViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WebViewContract.View get() {
    // If the module was built with a null view, this throws NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideWebViewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewContract.View> create(WebViewModule module) {
    return new WebViewModule_ProvideWebViewViewFactory(module);
  }

  /**
   * No null check here, so a null view is returned as null.
   */
  public static WebViewContract.View proxyProvideWebViewView(WebViewModule instance) {
    return instance.provideWebViewView();
  }
}
