package com.talvivan.android.ui.main.view;

import android.view.View;

final class ConnectControlsView$view$1$2$1 implements View.OnClickListener {
    final ConnectControlsView$view$1$2 parent;

    @Override
    public final void onClick(View view) {
        // In the CONNECTING state this same callback is also reached from the abort label. The
        // listener is read at click time.
        ConnectControlsView.ConnectControlsListener listener = this.parent.parent.parent.getConnectControlsListener();
        if (listener != null) {
            listener.onDisconnectClick();
        }

    }

    ConnectControlsView$view$1$2$1(ConnectControlsView$view$1$2 parent) {
        this.parent = parent;
    }
}
