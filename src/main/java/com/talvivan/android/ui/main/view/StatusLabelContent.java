package com.talvivan.android.ui.main.view;

import android.content.Context;
import android.support.v4.c.a_2;

import com.talvivan.android.R;

import d.d.b.e_2;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

/**
 * Label line. StatusView supplies the text, while the 18sp size and black color are fixed here.
 */
final class StatusLabelContent implements Anvil.Renderable {
    @Override
    public final void view() {
        StatusView statusView = owner.owner;
        Context context = owner.owner.getContext();
        e_2.a(context, "context");
        statusView.renderStatusLabel(context);
        DSL.textSize(DSL.sip(18F));
        int colorRes = R.color.black;
        DSL.textColor(a_2.c(owner.owner.getContext(), colorRes));
    }

    StatusLabelContent(StatusContent owner) {
        this.owner = owner;
    }
    final StatusContent owner;
}
