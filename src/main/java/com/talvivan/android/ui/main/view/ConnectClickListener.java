/*
 * Passes connect-button clicks to the ConnectControlsView listener.
 */
package com.talvivan.android.ui.main.view;

import android.view.View;

final class ConnectClickListener implements View.OnClickListener {
    final ConnectButtonContent parent;

    @Override
    public final void onClick(View view) {
        // Three parent hops reach the view; the listener is read at click time, and when none is
        // set the click does nothing.
        ConnectControlsView.ConnectControlsListener listener = this.parent.parent.parent.getConnectControlsListener();
        if (listener != null) {
            listener.onConnectClick();
        }

    }

    ConnectClickListener(ConnectButtonContent parent) {
        this.parent = parent;
    }
}
