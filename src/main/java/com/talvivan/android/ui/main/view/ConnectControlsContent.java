/*
 * Lays out the connect controls as one horizontal, full-width row, centered vertically. It holds a
 * connect MaterialButton and a disconnect MaterialButton, whose own renderables set their text and
 * enabled state. Each child receives this object as its parent so it can reach
 * ConnectControlsView.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.ui.common.MaterialButton;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;

final class ConnectControlsContent implements Anvil.Renderable {
    final ConnectControlsView parent;

    @Override
    public final void view() {
        // Connect and disconnect sit side by side, in that order.
        DSL.orientation(DSL.HORIZONTAL);
        DSL.size(DSL.MATCH, DSL.WRAP);
        DSL.padding(0, DSL.dip(6));
        DSL.gravity(DSL.CENTER_VERTICAL);
        BaseDSL.v(MaterialButton.class, new ConnectButtonContent(this));
        BaseDSL.v(MaterialButton.class, new DisconnectButtonContent(this));
    }

    ConnectControlsContent(ConnectControlsView parent) {
        this.parent = parent;
    }
}
