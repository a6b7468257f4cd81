/*
 * A stateless spacer renderable, shared as one instance, that fills the width and is 12dp tall.
 */
package com.talvivan.android.ui.main.view;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class VerticalPaddingContent implements Anvil.Renderable {

    public static final VerticalPaddingContent INSTANCE;

    VerticalPaddingContent() {
    }

    static {
        INSTANCE = new VerticalPaddingContent();
    }

    @Override
    public final void view() {
        DSL.size(DSL.MATCH, DSL.dip(12));
    }
}
