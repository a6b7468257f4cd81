/*
 * Renders the status row's country flag. The drawable comes from the selected server's country
 * code, and the image shows only while the connection is CONNECTED. The host context is reached
 * through three owner hops: StatusRowContent, then StatusContent, then StatusView.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.AppState;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.Server;
import com.talvivan.android.util.FlagUtils;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class FlagContent implements Anvil.Renderable {
    public final void view() {
        FlagUtils.Companion companion = FlagUtils.Companion;
        Context context = owner.owner.owner.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // With no selected server, a null country code is passed to getFlagResource.
        Server selectedServer = TalviVanApp.Companion.getState().getSelectedServer();
        DSL.imageResource(
            companion.getFlagResource(context, selectedServer != null ? selectedServer.getCountryCode() : null));
        DSL.visibility(
            Intrinsics.areEqual(TalviVanApp.Companion.getState().getConnection(), AppState.ConnectionState.CONNECTED));
    }

    FlagContent(StatusRowContent owner) {
        this.owner = owner;
    }
    final StatusRowContent owner;
}
