/*
 * Passes disconnect-button clicks to the ConnectControlsView listener.
 */
package com.talvivan.android.ui.main.view;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener {
    final DisconnectButtonContent parent;

    @Override
    public final void onClick(View view) {
        // Looked up at click time; onDisconnectClick is sent whether the label reads abort or
        // disconnect, and nothing happens with no listener.
        ConnectControlsView.ConnectControlsListener listener = this.parent.parent.parent.getConnectControlsListener();
        if (listener != null) {
            listener.onDisconnectClick();
        }

    }

    DisconnectClickListener(DisconnectButtonContent parent) {
        this.parent = parent;
    }
}
