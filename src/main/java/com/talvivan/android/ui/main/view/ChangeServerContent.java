package com.talvivan.android.ui.main.view;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class ChangeServerContent implements Anvil.Renderable {
    final ChangeServerView parent;

    @Override
    public final void view() {
        DSL.size(DSL.MATCH, DSL.WRAP);
        // The server name, the spacer (portrait only) and the button
        // row stack in that order.
        DSL.orientation(DSL.VERTICAL);
        DSL.gravity(DSL.CENTER);
        DSL.padding(DSL.dip(12));
        DSL.textView(new SelectedServerContent(this));
        ChangeServerView.Style.verticalPadding();
        DSL.linearLayout(new ChangeServerButtonRowContent(this));
    }

    ChangeServerContent(ChangeServerView parent) {
        this.parent = parent;
    }
}
