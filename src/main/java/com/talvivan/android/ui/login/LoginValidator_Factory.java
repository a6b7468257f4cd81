package com.talvivan.android.ui.login;

import a.a.b_2;

public enum LoginValidator_Factory implements b_2<LoginValidator> {

  INSTANCE;

  @Override
  public LoginValidator get() {
    // The factory is a single instance, but every get() returns a new validator.
    return new LoginValidator();
  }

  public static b_2<LoginValidator> create() {
    return INSTANCE;
  }
}
