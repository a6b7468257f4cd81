/*
 * Turns a Joda DateTime into day.month.year text through one shared formatter reached via the
 * Companion.
 */
package com.talvivan.android.util;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateFormatter {
        public static final Companion Companion = new Companion(null);

    /**
     * The pattern gives a two-digit day and month and a four-digit year, separated by dots; Joda
     * formatters are immutable, so one static instance serves every call.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("dd.MM.yyyy");

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final DateTimeFormatter getDATE_FORMAT() {
            return DATE_FORMAT;
        }

        /**
         * A null date fails the parameter check before any printing.
         */
        public final String formatDate(org.joda.time.DateTime date) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            String string = getDATE_FORMAT().print(date);
            Intrinsics.checkExpressionValueIsNotNull(string, "DATE_FORMAT.print(date)");
            return string;
        }

    }
}
