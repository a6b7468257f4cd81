/*
 * Renders a byte count with one decimal and a metric prefix, stepping by 1000 rather than 1024.
 */
package com.talvivan.android.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficLimitFormatter {
        public static final Companion Companion = new Companion(null);

    public static String humanReadableByteCount(long used) {
        return Companion.humanReadableByteCount(used);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String humanReadableByteCount(long used) {
            // Values below 1000, negatives included, skip the logarithm and print as whole bytes.
            if (used < 1000) return used + " B";
            int exp = (int) (Math.log(used) / Math.log(1000.0));
            // exp is the whole number of thousand-steps. For 1500000 the log ratio is about 2.06,
            // so exp is 2, the value becomes 1.5 and the prefix is M, giving "1.5 MB". The largest
            // long reaches exp 6 and the prefix E.
            return format(used / Math.pow(1000.0, exp), 1) + " " + "kMGTPE".charAt(exp - 1) + "B";
        }

        public final String format(double number, int digits) {
            String format = String.format("%." + digits + "f", number);
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(\"%.${digits}f\", this)");
            return format;
        }
    }
}
