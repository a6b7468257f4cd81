package com.talvivan.android.ui.main.view;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

/**
 * Stateless spacer body, shared as one instance: full width, 12dp tall, with no content.
 */
final class ChangeServerView$Style$verticalPadding$1 implements Anvil.Renderable {

    public static final ChangeServerView$Style$verticalPadding$1 INSTANCE;

    ChangeServerView$Style$verticalPadding$1() {
    }

    static {
        INSTANCE = new ChangeServerView$Style$verticalPadding$1();
    }

    @Override
    public final void view() {
        DSL.size(DSL.MATCH, DSL.dip(12));
    }
}
