/*
 * Renders the plan's reset date: the time limit's end date, formatted by DateFormatter, is placed
 * into the format_plan_reset string and shown in the styled text view.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.TimeLimit;
import com.talvivan.android.util.DateFormatter;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class PlanResetContent implements Anvil.Renderable {
    final PlanResetView parent;

    @Override
    public final void view() {
        PlanResetView.Style style = PlanResetView.Style;
        Context context = this.parent.getContext();
        style.textStyle(context);
        // Read on every render; this chain assumes the state holds plan info with a time limit.
        TimeLimit timeLimit = TalviVanApp.Companion.getState().getPlanInfo().getTimeLimit();
        DSL.text(this.parent.getContext().getString(R.string.format_plan_reset, new Object[]{DateFormatter.Companion.formatDate(timeLimit.getEndDate())}));
    }

    PlanResetContent(PlanResetView parent) {
        this.parent = parent;
    }
}
