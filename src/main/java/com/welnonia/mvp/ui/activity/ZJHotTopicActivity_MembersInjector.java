/*
 * Injects the presenter into a hot-topic activity: the injector keeps a Provider and, in
 * injectMembers, passes the activity and the provider to BaseActivity_MembersInjector, which sets
 * mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJHotTopicPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ZJHotTopicActivity_MembersInjector
    implements MembersInjector<ZJHotTopicActivity> {
  private final Provider<ZJHotTopicPresenter> mPresenterProvider;

  public ZJHotTopicActivity_MembersInjector(Provider<ZJHotTopicPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJHotTopicActivity> create(
      Provider<ZJHotTopicPresenter> mPresenterProvider) {
    return new ZJHotTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJHotTopicActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
