/*
 * Builds the display label for a server as its city and IP joined by a dash; the static method
 * only forwards to the Companion.
 */
package com.talvivan.android.util;

import com.talvivan.android.data.Server;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ServerFormatter {
    public static final Companion Companion = new Companion(null);

    public static String formatServerName(Server server) {
        return Companion.formatServerName(server);
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String formatServerName(Server server) {
            Intrinsics.checkParameterIsNotNull(server, "server");
            // For city A and IP B this yields "A - B"; %s prints a null field as the text null.
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{server.getCity(), server.getIp()}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            return format;
        }

    }
}
