/*
 * Shows the plan's next reset time as centered black 16sp text; each render reads plan info from
 * app state and lets the plan format the text with this view's context.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.Plan;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class NextResetView extends RenderableView {
    public static final Style Style = new Style();

    final void renderNextReset() {
        // Assumes the app state holds plan info; the plan supplies the formatted string.
        Plan planInfo = TalviVanApp.Companion.getState().getPlanInfo();
        Context context = this.getContext();
        DSL.text(planInfo.getFormattedNextReset(context));
    }

    @Override
    public void view() {
        DSL.textView(new NextResetContent(this));
    }

    public NextResetView(Context c) {
        super(c);
    }

    public static final class Style {
        private Style() {
        }

        public final void textStyle(Context context) {
            DSL.textColor(context.getResources().getColor(R.color.black));
            // sip scales with the user's font size setting.
            DSL.textSize(DSL.sip(16.0F));
            DSL.gravity(DSL.CENTER);
        }
    }
}
