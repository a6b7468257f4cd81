package com.talvivan.android.util;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class FlagUtils {
    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Drawable named flag_ and the lowercase country code (e.g. flag_fi for "FI"); a null code
         * or one without a flag gives flag_unknown.
         */
        public final int getFlagResource(Context context, String countryCode) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            int flag = countryCode != null ? getDrawableId(context, "flag_" + countryCode.toLowerCase(Locale.ROOT)) : 0;
            return flag != 0 ? flag : getDrawableId(context, "flag_unknown");
        }

        private int getDrawableId(Context context, String name) {
            return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
    }
}
