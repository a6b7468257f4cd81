/*
 * Shows one country row in the expandable server list. bind fills in the name, the flag and the
 * arrow's resting angle, and onExpansionToggled animates the arrow when the row opens or closes.
 * Both go through getRotation, so 0 degrees means expanded and -90 means collapsed.
 */
package com.talvivan.android.ui.serverselect.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.talvivan.android.R;
import com.talvivan.android.util.FlagUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CountryViewHolder extends ParentViewHolder {
    private final long ROTATE_ARROW_ANIM_DURATION = 200;
    private final View view;

    public CountryViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final View getView() {
        return view;
    }

    public final void bind(ServerCountry serverCountry){
        Intrinsics.checkParameterIsNotNull(serverCountry, "serverCountry");
        TextView countryName = (TextView) view.findViewById(R.id.server_country_name);
        countryName.setText(serverCountry.getCountryName());

        ImageView imageView = (ImageView) view.findViewById(R.id.server_country_flag);
        imageView.setImageResource(FlagUtils.Companion.getFlagResource(view.getContext(), serverCountry.getCountryCode()));

        ImageView arrow = (ImageView) view.findViewById(R.id.arrow_indicator);
        // The angle is set without animation from the holder's current state, so a reused holder
        // does not keep the previous row's arrow angle.
        arrow.setRotation(getRotation(this.isExpanded()));
    }

    private float getRotation(boolean isExpanded) {
        return isExpanded ? 0 : -90;
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // The target is the angle for the opposite of the argument: false gives 0 degrees and true
        // gives -90. The arrow turns there over 200 ms from wherever it stands.
        float rotation = getRotation(!expanded);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view.findViewById(R.id.arrow_indicator), "rotation", rotation);
        rotateAnimator.setDuration(
                ROTATE_ARROW_ANIM_DURATION);
        rotateAnimator.start();
    }
}
