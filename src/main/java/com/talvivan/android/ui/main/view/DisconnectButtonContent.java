/*
 * Renders the disconnect button, enabled while connected or connecting, labelled abort during a
 * connection attempt and disconnect otherwise, with clicks forwarded to the controls' listener.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.AppState;
import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class DisconnectButtonContent implements Anvil.Renderable {
    final ConnectControlsContent parent;

    @Override
    public final void view() {
        DSL.id(R.id.disconnectButton);
        ConnectControlsView.Style style = ConnectControlsView.Style;
        Context context = this.parent.parent.getContext();
        style.connectButton(context);
        // One read of the state feeds both the enabled flag and the label, so they cannot disagree
        // within a render.
        AppState.ConnectionState connection = TalviVanApp.Companion.getState().getConnection();
        // In any other state, DISCONNECTED included, the button is disabled, the reverse of the
        // connect button.
        DSL.enabled(Intrinsics.areEqual(connection, AppState.ConnectionState.CONNECTED) || Intrinsics.areEqual(connection, AppState.ConnectionState.CONNECTING));
        // While connecting, the button aborts the attempt
        DSL.text(Intrinsics.areEqual(connection, AppState.ConnectionState.CONNECTING)?R.string.abort_label:R.string.disconnect_label);
        DSL.onClick(new DisconnectClickListener(this));
    }

    DisconnectButtonContent(ConnectControlsContent parent) {
        this.parent = parent;
    }
}
