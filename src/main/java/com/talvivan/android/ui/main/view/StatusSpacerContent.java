/*
 * Sizes a plain view as a 14dp-wide, full-height gap before the spinner.
 */
package com.talvivan.android.ui.main.view;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class StatusSpacerContent implements Anvil.Renderable {
    public static final StatusSpacerContent INSTANCE = new StatusSpacerContent();

    public final void view() {
        DSL.size(DSL.dip(14), DSL.MATCH);
    }

    private StatusSpacerContent() {}
}
