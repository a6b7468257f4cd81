package com.talvivan.android.ui.login;

import a.a_2;

public final class LoginActivity_MembersInjector implements a_2<LoginActivity> {
  private final c.a.a_2<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(c.a.a_2<LoginPresenter> loginPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on first
    // injection.
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static a_2<LoginActivity> create(c.a.a_2<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity loginActivity) {
    if (loginActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Fetches from the provider on every injection, so the field must stay non-private.
      loginActivity.loginPresenter = loginPresenterProvider.get();
    }
  }
}
