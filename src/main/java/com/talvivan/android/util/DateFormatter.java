package com.talvivan.android.util;

import d.d.b.e_2;

import i.a.a.e.a_2;
import i.a.a.e.b_2;
import i.a.a.y;

public final class DateFormatter {
        public static final Companion Companion = new Companion(null);

    /**
     * Built once and shared by all calls; it prints a two-digit day and month, then the year, all
     * separated by dots.
     */
    private static final b_2 DATE_FORMAT = a_2.a("dd.MM.yyyy");

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.d.b.b_2 marker) {
            this();
        }

        public final b_2 getDATE_FORMAT() {
            return DATE_FORMAT;
        }

        public final String formatDate(i.a.a.b_2 date) {
            e_2.b(date, "date");
            String string = getDATE_FORMAT().a((y) date);
            e_2.a(string, "DATE_FORMAT.print(date)");
            return string;
        }

    }
}
