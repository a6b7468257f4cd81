/*
 * Lays out a full-width, centered row holding the change-server button.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.ui.common.MaterialButton;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;

final class ChangeServerButtonRowContent implements Anvil.Renderable {
    final ChangeServerContent parent;

    @Override
    public final void view() {
        DSL.size(DSL.MATCH, DSL.WRAP);
        // With weightSum 2.0 and the button's weight 1.0, the button receives half of the row's
        // spare width rather than all of it.
        DSL.weightSum(2.0F);
        DSL.gravity(DSL.CENTER);
        BaseDSL.v(MaterialButton.class, new ChangeServerButtonContent(this));
    }

    ChangeServerButtonRowContent(ChangeServerContent parent) {
        this.parent = parent;
    }
}
