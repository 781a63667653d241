/*
 * Supplies WorkerInfoActivity with its presenter: injectMembers passes the provider held here to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.welnonia.mvp.ui.activity;

import com.welnonia.mvp.presenter.WorkerInfoPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkerInfoActivity_MembersInjector implements MembersInjector<WorkerInfoActivity> {

  private final Provider<WorkerInfoPresenter> mPresenterProvider;

  public WorkerInfoActivity_MembersInjector(
      Provider<WorkerInfoPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkerInfoActivity> create(
      Provider<WorkerInfoPresenter> mPresenterProvider) {
    return new WorkerInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkerInfoActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
