/*
 * Renders the upgrade prompt as a frame layout built by UpgradeContent, keeping the construction
 * context for getC.
 */
package com.talvivan.android.ui.main.view;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

public final class UpgradeView extends RenderableView {
    public UpgradeView(Context c) {
        super(c);
        Intrinsics.checkParameterIsNotNull(c, "c");
        // Stored only after the non-null check, so getC never returns null.
        this.c = c;
    }


    private final Context c;

    public final Context getC() {
        return c;
    }

    @Override
    public void view() {
        DSL.frameLayout(new UpgradeContent(this));
    }

}
