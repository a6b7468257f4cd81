/*
 * Renders the connect button, enabled only while the app's connection state is DISCONNECTED, with
 * clicks forwarded to the controls' listener.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.AppState;
import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class ConnectButtonContent implements Anvil.Renderable {
    final ConnectControlsContent parent;

    @Override
    public final void view() {
        DSL.id(R.id.connectButton);
        ConnectControlsView.Style style = ConnectControlsView.Style;
        Context context = this.parent.parent.getContext();
        style.connectButton(context);
        // Read on each render, so it follows app state only after a re-render; a null state
        // compares unequal and disables the button.
        DSL.enabled(Intrinsics.areEqual(TalviVanApp.Companion.getState().getConnection(), AppState.ConnectionState.DISCONNECTED));
        DSL.text(R.string.connect_label);
        DSL.onClick(new ConnectClickListener(this));
    }

    ConnectButtonContent(ConnectControlsContent parent) {
        this.parent = parent;
    }
}
