/*
 * Hosts the traffic meter: view builds a relative layout through TrafficMeterContent, which adds
 * the progress circle and the limit text. The nested Style holds the text styling, reached through
 * the static Style field.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;
import android.content.res.Resources;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class TrafficMeterView extends RenderableView {
    /**
     * Shared styling entry point used by TrafficLimitTextContent; the marker constructor just
     * delegates to the private one.
     */
    public static final Style Style = new Style(null);

    public TrafficMeterView(Context c) {
        super(c);
        Intrinsics.checkParameterIsNotNull(c, "c");
    }

    @Override
    public void view() {
        DSL.relativeLayout(new TrafficMeterContent(this));
    }

    public static final class Style {
        private Style() {}

        public Style(DefaultConstructorMarker marker) {
            this();
        }

        public final void textStyle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            int colorRes;
            // Red when the plan's traffic limit is exceeded, black otherwise.
            if (TalviVanApp.Companion.getState().getPlanInfo().getTrafficLimit()
                .isLimitExceeded()) {
                colorRes = R.color.red500;
            } else {
                colorRes = R.color.black;
            }

            Resources res = context.getResources();
            DSL.textColor(res.getColor(colorRes));
            // Same 18sp size as the status label.
            DSL.textSize(DSL.sip(18F));
        }

    }
}
