/*
 * Styles the status label: StatusView.renderStatusLabel sets the text from the connection state,
 * then 18sp black text is applied.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.talvivan.android.R;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class StatusLabelContent implements Anvil.Renderable {
    @Override
    public final void view() {
        StatusView statusView = owner.owner;
        Context context = owner.owner.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // renderStatusLabel only emits DSL.text, so it must run here while this text view is the
        // current Anvil view.
        statusView.renderStatusLabel(context);
        DSL.textSize(DSL.sip(18F));
        int colorRes = R.color.black;
        DSL.textColor(ContextCompat.getColor(owner.owner.getContext(), colorRes));
    }

    StatusLabelContent(StatusContent owner) {
        this.owner = owner;
    }
    final StatusContent owner;
}
