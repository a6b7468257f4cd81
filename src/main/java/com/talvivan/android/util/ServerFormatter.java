package com.talvivan.android.util;

import com.talvivan.android.data.Server;

import d.d.b.b_2;
import d.d.b.e_2;
import d.d.b.j_2;

import java.util.Arrays;

public final class ServerFormatter {
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(b_2 marker) {
            this();
        }

        public final String formatServerName(Server server) {
            e_2.b(server, "server");
            j_2 stringCompanion = j_2.a;
            // City comes first, then IP, joined by " - "; a null field prints as the text null.
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{server.getCity(), server.getIp()}, 2));
            e_2.a(format, "java.lang.String.format(format, *args)");
            return format;
        }

    }
}
