/*
 * Passes change-server button clicks to ChangeServerView's listener.
 */
package com.talvivan.android.ui.main.view;

import android.view.View;

final class ChangeServerClickListener implements View.OnClickListener {
    final ChangeServerButtonContent parent;

    @Override
    public final void onClick(View view) {
        // Four parent hops reach the ChangeServerView; the listener is read at click time, so a
        // later setMListener applies, and null means nothing happens.
        ChangeServerView.ChangeServerListener listener = this.parent.parent.parent.parent.getMListener();
        if (listener != null) {
            listener.onChangeServerClick();
        }

    }

    ChangeServerClickListener(ChangeServerButtonContent parent) {
        this.parent = parent;
    }
}
