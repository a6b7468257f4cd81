/*
 * Checks that byte counts below 1000 stay in plain bytes and larger ones use 1000-based units with
 * one decimal digit.
 */
package com.talvivan.android.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class TrafficLimitFormatterTest {
    @Test
    public void decimalUnitsWithOneDigit() {
        Locale locale = Locale.getDefault();
        // Pinned to US so the decimal separator is a dot; the finally block restores the previous
        // default for later tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("999 B", TrafficLimitFormatter.humanReadableByteCount(999));
            assertEquals("1.0 kB", TrafficLimitFormatter.humanReadableByteCount(1000));
            assertEquals("1.5 MB", TrafficLimitFormatter.humanReadableByteCount(1_500_000));
            // 49,780,000,000 / 1e9 = 49.78, rounded to one digit gives 49.8.
            assertEquals("49.8 GB", TrafficLimitFormatter.humanReadableByteCount(49_780_000_000L));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
