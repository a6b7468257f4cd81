/*
 * Checks that a client ID is exactly "client" followed by eight digits.
 */
package com.talvivan.android.ui.login;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class LoginValidator {
  private final Regex CLIENT_ID_PATTERN;

  public final Regex getCLIENT_ID_PATTERN() {
    return CLIENT_ID_PATTERN;
  }

  public final boolean validateClientId(String clientId) {
    Intrinsics.checkParameterIsNotNull(clientId, "clientId");
    return CLIENT_ID_PATTERN.matches(clientId);
  }

  public LoginValidator() {
    // Matches the whole input: "client12345678" passes, while "client1234567" and "Client12345678"
    // fail.
    CLIENT_ID_PATTERN = new Regex("^client\\d{8}$");
  }
}
