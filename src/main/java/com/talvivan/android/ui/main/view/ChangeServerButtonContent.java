/*
 * Renders the change-server button: a wrapped-size button tinted with the primary color, with
 * white text and a click handler that forwards to the change-server listener.
 */
package com.talvivan.android.ui.main.view;

import android.content.res.ColorStateList;

import com.talvivan.android.R;
import com.talvivan.android.ui.common.MaterialButton;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class ChangeServerButtonContent implements Anvil.Renderable {
    final ChangeServerButtonRowContent parent;

    @Override
    public final void view() {
        DSL.weight(1.0F);
        DSL.size(DSL.WRAP, DSL.WRAP);
        ((MaterialButton)Anvil.currentView()).setSupportBackgroundTintList(ColorStateList.valueOf(this.parent.parent.parent.getContext().getResources().getColor(R.color.primary)));
        DSL.textColor(this.parent.parent.parent.getContext().getResources().getColor(R.color.white));
        DSL.text(R.string.change_server_label);
        DSL.onClick(new ChangeServerClickListener(this));
    }

    ChangeServerButtonContent(ChangeServerButtonRowContent parent) {
        this.parent = parent;
    }
}
