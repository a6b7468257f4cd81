/*
 * Shows the formatted traffic limit centered over the circular meter. Color and size come from
 * TrafficMeterView.Style.textStyle, so the text turns red once the limit is exceeded.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.TrafficLimit;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class TrafficLimitTextContent implements Anvil.Renderable {
    public final void view() {
        DSL.size(DSL.WRAP, DSL.WRAP);
        DSL.gravity(DSL.CENTER);
        DSL.centerInParent();
        TrafficMeterView.Style style = TrafficMeterView.Style;
        // The context belongs to the TrafficMeterView that owns the enclosing TrafficMeterContent.
        Context context = owner.owner.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        style.textStyle(context);

        TrafficLimit trafficLimit =
            TalviVanApp.Companion.getState().getPlanInfo().getTrafficLimit();

        DSL.text(trafficLimit.getFormattedTrafficLimit(context));
    }

    TrafficLimitTextContent(TrafficMeterContent owner) {
        this.owner = owner;
    }
    final TrafficMeterContent owner;
}
