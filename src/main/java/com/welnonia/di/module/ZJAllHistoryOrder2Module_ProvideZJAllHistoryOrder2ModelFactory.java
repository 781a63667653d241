/*
 * Dagger factory for the ZJAllHistoryOrder2Contract.Model binding. get() pulls a
 * ZJAllHistoryOrder2Model from modelProvider, passes it through the module's provide method and
 * rejects a null result. Nothing is cached in this class, so each get() call repeats the provider
 * lookup and the module call. create and the constructor both need a module and a provider.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.welnonia.mvp.model.ZJAllHistoryOrder2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ModelFactory
    implements Factory<ZJAllHistoryOrder2Contract.Model> {
  private final ZJAllHistoryOrder2Module module;

  private final Provider<ZJAllHistoryOrder2Model> modelProvider;

  public ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ModelFactory(
      ZJAllHistoryOrder2Module module, Provider<ZJAllHistoryOrder2Model> modelProvider) {
    // Asserts take effect only when assertions are enabled in the JVM; otherwise null arguments
    // are kept and fail inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZJAllHistoryOrder2Contract.Model get() {
    // A null result from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideZJAllHistoryOrder2Model(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllHistoryOrder2Contract.Model> create(
      ZJAllHistoryOrder2Module module, Provider<ZJAllHistoryOrder2Model> modelProvider) {
    return new ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ModelFactory(
        module, modelProvider);
  }

  /**
   * Calls the module directly, without get()'s null check.
   */
  public static ZJAllHistoryOrder2Contract.Model proxyProvideZJAllHistoryOrder2Model(
      ZJAllHistoryOrder2Module instance, ZJAllHistoryOrder2Model model) {
    return instance.provideZJAllHistoryOrder2Model(model);
  }
}
