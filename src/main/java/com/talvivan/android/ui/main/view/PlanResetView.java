/*
 * Renderable view with one text view whose content, the plan reset date, comes from
 * PlanResetContent and whose look comes from Style.textStyle.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.R;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class PlanResetView extends RenderableView {
    public static final Style Style = new Style();

    @Override
    public void view() {
        DSL.textView(new PlanResetContent(this));
    }

    public PlanResetView(Context c) {
        super(c);
    }

    public static final class Style {
        private Style() {
        }

        /**
         * Same centered black 16sp settings as NextResetView.Style, so both texts match.
         */
        public final void textStyle(Context context) {
            DSL.textColor(context.getResources().getColor(R.color.black));
            DSL.textSize(DSL.sip(16.0F));
            DSL.gravity(DSL.CENTER);
        }
    }
}
