/*
 * Hosts the settings screen: the base layout supplies a container, and onCreate fills it with a
 * new SettingsFragment.
 */
package com.talvivan.android.ui.settings;

import android.os.Bundle;

import com.talvivan.android.R;
import com.talvivan.android.ui.BaseActivity;

public final class SettingsActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace swaps out any fragment already in the container.
        getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
    }
}
