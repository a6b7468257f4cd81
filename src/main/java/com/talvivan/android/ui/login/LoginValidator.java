package com.talvivan.android.ui.login;

import d.d.b.e_2;
import d.h.h_2;

public final class LoginValidator {
  private final h_2 CLIENT_ID_PATTERN;

  public final h_2 getCLIENT_ID_PATTERN() {
    return CLIENT_ID_PATTERN;
  }

  public final boolean validateClientId(String clientId) {
    e_2.b(clientId, "clientId");
    return CLIENT_ID_PATTERN.a((CharSequence) clientId);
  }

  public LoginValidator() {
    // Anchored at both ends: "client" followed by exactly eight digits, e.g. client12345678.
    CLIENT_ID_PATTERN = new h_2("^client\\d{8}$");
  }
}
