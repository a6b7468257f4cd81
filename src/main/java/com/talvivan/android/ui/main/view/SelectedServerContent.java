/*
 * Renders the selected-server label, reading the server from app state on each render and
 * formatting it through ChangeServerView.renderServer.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class SelectedServerContent implements Anvil.Renderable {
    final ChangeServerContent parent;

    @Override
    public final void view() {
        ChangeServerView.Style.changeServerFont();
        DSL.id(R.id.selectedServer);
        // A null selection yields the no-server message instead of a name.
        DSL.text(this.parent.parent.renderServer(TalviVanApp.Companion.getState().getSelectedServer()));
        DSL.textColor(this.parent.parent.getContext().getResources().getColor(R.color.black));
    }

    SelectedServerContent(ChangeServerContent parent) {
        this.parent = parent;
    }
}
