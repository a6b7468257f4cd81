/*
 * Renders the connection status panel. view builds a linear layout through StatusContent, whose
 * child renderables call back into the helpers here to set the label and status text from the
 * app's connection state. The helpers only emit DSL attribute calls, so they take effect only
 * while Anvil is rendering the matching text view.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.talvivan.android.AppState;
import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.Server;
import com.talvivan.android.ui.common.BaseStyle;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class StatusView extends RenderableView {

    public StatusView(Context c) {
        super(c);
        Intrinsics.checkParameterIsNotNull(c, "c");
    }

    @Override
    public void view() {
        DSL.linearLayout(new StatusContent(this));
    }

    final void renderStatusLabel(Context context) {
        // Every state except CONNECTED, including CONNECTING, shows the not-connected label.
        switch (TalviVanApp.Companion.getState().getConnection()) {
            case CONNECTED:
                Server selectedServer = TalviVanApp.Companion.getState().getSelectedServer();
                // The country fills the string's format argument, and is null when no server is
                // selected.
                DSL.text(context.getString(R.string.status_label_connected,
                    (selectedServer != null ? selectedServer.getCountry() : null)));
                break;

            default:
                DSL.text(context.getString(R.string.status_label_not_connected));
        }
    }

    final void renderStatusText(Context context, AppState.ConnectionState state) {
        // Red for disconnected, black for connecting, the primary color for connected.
        switch (state) {
            case DISCONNECTED:
                renderStatusText(context, R.string.status_disconnected, R.color.red500);
                break;

            case CONNECTING:
                renderStatusText(context, R.string.status_connecting, R.color.black);
                break;

            case CONNECTED:
                renderStatusText(context, R.string.status_connected, R.color.primary);
                break;
        }
    }

    /**
     * Sets the text and color, then the shared 20sp size and BaseStyle's medium typeface.
     */
    private final void renderStatusText(Context context, int textRes, int colorRes) {
        DSL.text(context.getString(textRes));
        DSL.textColor(ContextCompat.getColor(context, colorRes));
        DSL.textSize(DSL.sip(20F));
        BaseStyle.Companion.typefaceMedium();
    }
}
