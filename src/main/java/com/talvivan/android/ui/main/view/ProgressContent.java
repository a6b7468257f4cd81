/*
 * Sets the meter's circular progress to the share of traffic still left, read from the app state's
 * traffic limit on each render.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.TalviVanApp;
import com.talvivan.android.ui.common.CircleProgressView;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class ProgressContent implements Anvil.Renderable {
    public static final ProgressContent INSTANCE = new ProgressContent();

    public final void view() {
        DSL.size(DSL.MATCH, DSL.MATCH);
        DSL.centerInParent();
        // The cast relies on TrafficMeterContent attaching this renderable to a CircleProgressView
        // via BaseDSL.v.
        CircleProgressView circleProgressView = (CircleProgressView) Anvil.currentView();
        // Remaining percentage: with 30 used, progress is set to 70.
        circleProgressView.setProgress(
            100 - TalviVanApp.Companion.getState().getPlanInfo().getTrafficLimit()
                .getUsedTrafficPercentage());
        circleProgressView.invalidate();
    }

    private ProgressContent() {}
}
