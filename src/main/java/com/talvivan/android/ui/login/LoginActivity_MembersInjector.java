/*
 * Dagger members injector that fills LoginActivity's loginPresenter field with one value from the
 * presenter provider on each injectMembers call, while create is a static shortcut to the
 * constructor. A null activity throws NullPointerException, and the constructor's null check on
 * the provider runs only when Java assertions are enabled.
 */
package com.talvivan.android.ui.login;

import dagger.MembersInjector;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(javax.inject.Provider<LoginPresenter> loginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(javax.inject.Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity loginActivity) {
    if (loginActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      loginActivity.loginPresenter = loginPresenterProvider.get();
    }
  }
}
