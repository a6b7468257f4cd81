/*
 * A renderable view holding connect and disconnect controls whose clicks are forwarded to one
 * ConnectControlsListener set on it. Its Style instance gives both buttons the same accent-tinted
 * look.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;
import android.content.res.ColorStateList;

import com.talvivan.android.R;
import com.talvivan.android.ui.common.MaterialButton;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class ConnectControlsView extends RenderableView {
    public static final Style Style = new Style();

    /**
     * Null until setConnectControlsListener is called; the click listeners check for null and skip
     * the call.
     */
    private ConnectControlsView.ConnectControlsListener connectControlsListener;

    public final ConnectControlsView.ConnectControlsListener getConnectControlsListener() {
        return this.connectControlsListener;
    }

    public final void setConnectControlsListener(ConnectControlsView.ConnectControlsListener listener) {
        this.connectControlsListener = listener;
    }

    @Override
    public void view() {
        DSL.linearLayout(new ConnectControlsContent(this));
    }

    public ConnectControlsView(Context c) {
        super(c);
    }

    public static final class Style {
        private Style() {
        }

        public final void connectButton(Context context) {
            // Zero width with weight 1.0 lets the layout weight decide the width, so two buttons
            // styled this way in one row each get half.
            DSL.size(0, DSL.WRAP);
            DSL.weight(1.0F);
            ((MaterialButton)Anvil.currentView()).setSupportBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.accent)));
            DSL.textColor(context.getResources().getColor(R.color.white));
        }
    }

    public interface ConnectControlsListener {
        void onConnectClick();

        void onDisconnectClick();
    }
}
