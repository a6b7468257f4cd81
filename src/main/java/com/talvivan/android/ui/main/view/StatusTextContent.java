/*
 * Fills the connection text view. It passes the host context and the current connection state to
 * StatusView.renderStatusText, which sets text, color, size and typeface.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.AppState;
import com.talvivan.android.TalviVanApp;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;

final class StatusTextContent implements Anvil.Renderable {

    public final void view() {
        // Three owner hops reach the StatusView: StatusRowContent, StatusContent, StatusView.
        StatusView statusView = owner.owner.owner;
        Context context = owner.owner.owner.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        AppState.ConnectionState connection = TalviVanApp.Companion.getState().getConnection();
        statusView.renderStatusText(context, connection);
    }

    StatusTextContent(StatusRowContent owner) {
        this.owner = owner;
    }
    final StatusRowContent owner;
}
