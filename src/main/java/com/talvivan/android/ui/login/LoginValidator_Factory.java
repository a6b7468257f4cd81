/*
 * Dagger factory held as a single enum constant, where each get call builds a new LoginValidator.
 */
package com.talvivan.android.ui.login;

import dagger.internal.Factory;

public enum LoginValidator_Factory implements Factory<LoginValidator> {

  INSTANCE;

  @Override
  public LoginValidator get() {
    return new LoginValidator();
  }

  public static Factory<LoginValidator> create() {
    return INSTANCE;
  }
}
