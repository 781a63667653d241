/*
 * Puts the presenter into ZJCommentWorkerActivity: it keeps a presenter provider and, in
 * injectMembers, passes the activity and provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the inherited mPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.ZJCommentWorkerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZJCommentWorkerActivity_MembersInjector implements MembersInjector<ZJCommentWorkerActivity> {
  private final Provider<ZJCommentWorkerPresenter> mPresenterProvider;

  public ZJCommentWorkerActivity_MembersInjector(
      Provider<ZJCommentWorkerPresenter> mPresenterProvider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZJCommentWorkerActivity> create(
      Provider<ZJCommentWorkerPresenter> mPresenterProvider) {
    return new ZJCommentWorkerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ZJCommentWorkerActivity instance) {
    // A null activity throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
