/*
 * Callback the login view implements to learn that login has finished.
 */
package com.talvivan.android.ui.login;

import com.talvivan.android.mvp.Contract;

public interface LoginContract extends Contract {
  void onLoginFinished();
}
