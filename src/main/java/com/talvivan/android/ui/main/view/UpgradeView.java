package com.talvivan.android.ui.main.view;

import android.content.Context;

import d.d.b.e_2;

import trikita.anvil.DSL;
import trikita.anvil.RenderableView;

/**
 * Upgrade prompt that keeps its construction context, exposed through getC.
 */
public final class UpgradeView extends RenderableView {
    public UpgradeView(Context c) {
        super(c);
        e_2.b(c, "c");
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
