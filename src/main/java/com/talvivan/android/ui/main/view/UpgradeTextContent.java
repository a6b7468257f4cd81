/*
 * Renders the centered, underlined blue upgrade link, with wording chosen by the plan type.
 */
package com.talvivan.android.ui.main.view;

import android.graphics.Paint;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;

import trikita.anvil.Anvil;
import trikita.anvil.DSL;

final class UpgradeTextContent implements Anvil.Renderable {
    public final void view() {
        DSL.size(DSL.WRAP, DSL.WRAP);
        DSL.layoutGravity(DSL.CENTER);
        DSL.gravity(DSL.CENTER);

        boolean isFreePlan =
            TalviVanApp.Companion.getState().getPlanInfo().isFreePlan();

        // Free plans get label_upgrade_free_plan, and every other plan gets
        // label_upgrade_paid_plan.
        DSL.text(
            isFreePlan ? R.string.label_upgrade_free_plan : R.string.label_upgrade_paid_plan);
        // Color resolved through the UpgradeView context, two owner hops away.
        DSL.textColor(owner.owner.getContext().getResources().getColor(R.color.blue500));
        DSL.textSize(DSL.sip(18F));
        // Sets the paint flags to underline only, so the text reads as a link.
        DSL.paintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    UpgradeTextContent(UpgradeContent owner) {
        this.owner = owner;
    }

    final UpgradeContent owner;
}
