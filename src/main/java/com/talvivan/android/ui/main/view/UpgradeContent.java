/*
 * Wraps the upgrade link text in a frame at least 50dp tall, passing itself as owner so the text
 * can reach UpgradeView's context.
 */
package com.talvivan.android.ui.main.view;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class UpgradeContent implements Anvil.Renderable {
    public final void view() {
        DSL.minimumHeight(DSL.dip(50));
        DSL.textView(new UpgradeTextContent(this));
    }

    UpgradeContent(UpgradeView owner) {
        this.owner = owner;
    }

    final UpgradeView owner;
}
