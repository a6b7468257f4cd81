package com.talvivan.android.ui.main.view;

import com.talvivan.android.ui.common.MaterialButton;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;

final class ChangeServerView$view$1$2 implements Anvil.Renderable {
    final ChangeServerView$view$1 parent;

    @Override
    public final void view() {
        DSL.size(DSL.MATCH, DSL.WRAP);
        // A sum of 2 against the button's weight of 1 keeps the centered button from stretching
        // across the row.
        DSL.weightSum(2.0F);
        DSL.gravity(DSL.CENTER);
        BaseDSL.v(MaterialButton.class, new ChangeServerView$view$1$2$1(this));
    }

    ChangeServerView$view$1$2(ChangeServerView$view$1 parent) {
        this.parent = parent;
    }
}
