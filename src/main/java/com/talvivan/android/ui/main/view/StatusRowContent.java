/*
 * Builds the 54dp-high horizontal status row from four children in order: connection text, a 14dp
 * spacer, the spinner inflated from R.layout.spinner, and the flag. Children needing the host
 * context get this object as owner, while stateless ones reuse shared instances.
 */
package com.talvivan.android.ui.main.view;

import android.widget.LinearLayout;

import com.talvivan.android.R;

import trikita.anvil.Anvil;
import trikita.anvil.BaseDSL;
import trikita.anvil.DSL;

final class StatusRowContent implements Anvil.Renderable {
    public final void view() {
        DSL.size(DSL.MATCH, DSL.dip(54));
        DSL.orientation(LinearLayout.HORIZONTAL);
        DSL.gravity(DSL.CENTER_VERTICAL);

        //noinspection Convert2Lambda
        DSL.textView(new StatusTextContent(this));
        DSL.view(StatusSpacerContent.INSTANCE);
        BaseDSL.xml(R.layout.spinner, SpinnerContent.INSTANCE);

        //noinspection Convert2Lambda
        DSL.imageView(new FlagContent(this));
    }

    StatusRowContent(StatusContent owner) {
        this.owner = owner;
    }

    final StatusContent owner;
}
