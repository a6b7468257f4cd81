/*
 * Shows the inflated spinner only while the connection is CONNECTING. One stateless shared
 * instance serves every render.
 */
package com.talvivan.android.ui.main.view;

import com.talvivan.android.AppState;
import com.talvivan.android.TalviVanApp;

import kotlin.jvm.internal.Intrinsics;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class SpinnerContent implements Anvil.Renderable {
    public static final SpinnerContent INSTANCE = new SpinnerContent();

    public final void view() {
        DSL.visibility(
            Intrinsics.areEqual(TalviVanApp.Companion.getState().getConnection(), AppState.ConnectionState.CONNECTING));
    }

    private SpinnerContent() {}
}
