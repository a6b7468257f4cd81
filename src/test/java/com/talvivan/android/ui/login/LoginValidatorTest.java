/*
 * Checks that LoginValidator accepts a client ID only when it is lowercase "client" followed by
 * exactly eight digits.
 */
package com.talvivan.android.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginValidatorTest {
    @Test
    public void clientIdIsClientAndEightDigits() {
        LoginValidator validator = new LoginValidator();
        assertTrue(validator.validateClientId("client20250001"));
        // Each rejected value breaks one rule: seven or nine digits, a capital letter, an extra
        // prefix, a letter among the digits, a trailing newline, or empty text.
        for (String bad : new String[] {"client2025000", "client202500011", "Client20250001",
                "xclient20250001", "client2025000a", "client20250001\n", ""}) {
            assertFalse(bad, validator.validateClientId(bad));
        }
    }
}
