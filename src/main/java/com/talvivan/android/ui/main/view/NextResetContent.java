/*
 * Styles the text view through NextResetView.Style, then lets NextResetView set its text.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import trikita.anvil.Anvil;

final class NextResetContent implements Anvil.Renderable {
    final NextResetView parent;

    @Override
    public final void view() {
        NextResetView.Style style = NextResetView.Style;
        Context context = this.parent.getContext();
        // Style first, then text, both applied to the same current text view.
        style.textStyle(context);
        this.parent.renderNextReset();
    }

    NextResetContent(NextResetView parent) {
        this.parent = parent;
    }
}
