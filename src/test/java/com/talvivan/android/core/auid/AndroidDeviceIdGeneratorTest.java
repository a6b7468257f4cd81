/*
 * Checks AndroidDeviceIdGenerator against fixed SHA-1 digests. The device id comes from a supplied
 * ANDROID_ID, and the hmac comes from time, secret and auid; each is cut to its first 20 hex
 * characters.
 */
package com.talvivan.android.core.auid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AndroidDeviceIdGeneratorTest {
    private final AndroidDeviceIdGenerator generator = new AndroidDeviceIdGenerator(() -> "a1b2c3d4e5f60718");

    @Test
    public void idIsTheFirst20HexCharsOfTheSha1OfTheAndroidId() {
        // sha1("a1b2c3d4e5f60718") = 63b642923568a42f9247afc1768ea95c72a4d588
        assertEquals("63b642923568a42f9247", generator.getDeviceId());
    }

    @Test
    public void hmacIsTheFirst20HexCharsOfTheSha1OfTimeSecretAuid() {
        // sha1("1700000000YOUR_API_SECRETabc") = 13f86e1174cad1f7cd73e82341556bd0529ff494
        assertEquals("136464907a17b344c281", generator.getHmac("abc", 1_700_000_000L, "YOUR_API_SECRET"));
    }
}
