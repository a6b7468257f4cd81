package com.talvivan.android.ui.main.view;

import android.view.View;

final class ConnectControlsView$view$1$1$1 implements View.OnClickListener {
    final ConnectControlsView$view$1$1 parent;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at render time, so a listener set later still
        // works. When it is null the click is ignored.
        ConnectControlsView.ConnectControlsListener listener = this.parent.parent.parent.getConnectControlsListener();
        if (listener != null) {
            listener.onConnectClick();
        }

    }

    ConnectControlsView$view$1$1$1(ConnectControlsView$view$1$1 parent) {
        this.parent = parent;
    }
}
