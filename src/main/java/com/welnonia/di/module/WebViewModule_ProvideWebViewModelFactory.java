/*
 * Dagger factory for the WebViewContract.Model binding. get() asks modelProvider for a
 * WebViewModel and passes it through WebViewModule.provideWebViewModel, which returns it as the
 * interface. No result is cached here, so each get() call fetches from modelProvider and calls the
 * module again.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WebViewContract;
import com.welnonia.mvp.model.WebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewModelFactory implements Factory<WebViewContract.Model> {

  private final WebViewModule module;

  private final Provider<WebViewModel> modelProvider;

  public WebViewModule_ProvideWebViewModelFactory(
      WebViewModule module, Provider<WebViewModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebViewContract.Model get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideWebViewModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewContract.Model> create(
      WebViewModule module, Provider<WebViewModel> modelProvider) {
    return new WebViewModule_ProvideWebViewModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly and skips the null check that get() applies.
   */
  public static WebViewContract.Model proxyProvideWebViewModel(
      WebViewModule instance, WebViewModel model) {
    return instance.provideWebViewModel(model);
  }
}
