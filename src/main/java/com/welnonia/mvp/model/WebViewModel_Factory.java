/*
 * Dagger factory that builds WebViewModel. create wraps four providers. Each get call pulls a
 * repository manager, Gson and Application from them, constructs a new model, and passes it
 * through the members injector before returning it. The factory keeps no instance, so two get
 * calls yield two models unless a scope outside this class caches one.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final MembersInjector<WebViewModel> webViewModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebViewModel_Factory(
      MembersInjector<WebViewModel> webViewModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert webViewModelMembersInjector != null;
    this.webViewModelMembersInjector = webViewModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebViewModel get() {
    // Constructor injection comes first; the members injector then fills any injectable members on
    // the new object, and that same object is returned.
    return MembersInjectors.injectMembers(
        webViewModelMembersInjector,
        new WebViewModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static construction path that forwards the four providers to the constructor unchanged.
   */
  public static Factory<WebViewModel> create(
      MembersInjector<WebViewModel> webViewModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebViewModel_Factory(
        webViewModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
