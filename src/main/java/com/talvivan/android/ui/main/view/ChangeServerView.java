/*
 * Renders the selected server's name, a portrait-only spacer and a change-server button whose
 * clicks go to the listener set by setMListener. Each render builds fresh Renderable objects that
 * reach back here for the context, the listener and renderServer, reading the server from app
 * state.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import com.talvivan.android.R;
import com.talvivan.android.data.Server;
import com.talvivan.android.util.ServerFormatter;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class ChangeServerView extends RenderableView {
    /**
     * Code writing Style.verticalPadding() resolves to this field, since Java prefers a variable
     * over a type of the same name.
     */
    public static final Style Style = new Style();

    private final Context c;

    public final Context getC() {
        return this.c;
    }

    private ChangeServerListener mListener;

    public final ChangeServerListener getMListener() {
        return this.mListener;
    }

    public final void setMListener(ChangeServerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void view() {
        DSL.linearLayout(new ChangeServerContent(this));
    }

    final String renderServer(Server server) {
        String serverName;
        // A null server shows the no_server_selected string instead of a formatted name.
        if(server == null) {
            serverName = getContext().getString(R.string.no_server_selected);
        } else {
            serverName = ServerFormatter.Companion.formatServerName(server);
        }

        return serverName;
    }

    public ChangeServerView(Context c) {
        super(c);
        this.c = c;
    }

    public static final class Style {
        private Style() {
        }

        public final void changeServerFont() {
            DSL.size(DSL.WRAP, DSL.WRAP);
            DSL.textSize(DSL.sip(18.0F));
        }

        // Adds a spacer only in portrait orientation
        public final void verticalPadding() {
            if (DSL.isPortrait()) {
                DSL.view(VerticalPaddingContent.INSTANCE);
            }
        }
    }

    public interface ChangeServerListener {
        void onChangeServerClick();
    }
}
