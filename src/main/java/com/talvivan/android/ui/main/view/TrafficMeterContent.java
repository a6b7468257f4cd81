/*
 * Stacks the full-size circular progress view and the centered limit text in the meter's relative
 * layout. The text is added second, so it draws on top.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.ui.common.CircleProgressView;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;

final class TrafficMeterContent implements Anvil.Renderable {
    public final void view() {
        DSL.size(DSL.MATCH, DSL.MATCH);
        BaseDSL.v(CircleProgressView.class, ProgressContent.INSTANCE);

        //noinspection Convert2Lambda
        DSL.textView(new TrafficLimitTextContent(this));
    }

    TrafficMeterContent(TrafficMeterView owner) {
        this.owner = owner;
    }

    final TrafficMeterView owner;
}
