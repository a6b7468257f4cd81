/*
 * Lays out the status area as a vertically centered column: the label sits above a horizontal row.
 * Each child keeps this object as owner so it can reach the StatusView.
 */
package com.talvivan.android.ui.main.view;

import android.widget.LinearLayout;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class StatusContent implements Anvil.Renderable {
    @Override
    public final void view() {
        DSL.orientation(LinearLayout.VERTICAL);
        DSL.gravity(DSL.CENTER_VERTICAL);

        DSL.textView(new StatusLabelContent(this));
        DSL.linearLayout(new StatusRowContent(this));
    }

    StatusContent(StatusView owner) {
        this.owner = owner;
    }

    final StatusView owner;
}
