/*
 * Remembers in SharedPreferences whether the traffic limit warning was already shown, using one
 * boolean under the warningShown key.
 */
package com.talvivan.android.core.trafficlimit;

import android.content.SharedPreferences;

public final class TrafficLimitWarningManager {

    public TrafficLimitWarningManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private final SharedPreferences sharedPreferences;

    private final String PREF_WARNING_SHOWN = "warningShown";

    public final boolean shouldShowWarning() {
        // A missing key reads as false, so the warning stays due until saveWarningShown stores
        // true; resetWarning makes it due again.
        return !sharedPreferences.getBoolean(PREF_WARNING_SHOWN, false);
    }

    public final void saveWarningShown() {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(PREF_WARNING_SHOWN, true).apply();
    }

    public final void resetWarning() {
        sharedPreferences.edit().putBoolean(PREF_WARNING_SHOWN, false).apply();
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    public final String getPREF_WARNING_SHOWN() {
        return this.PREF_WARNING_SHOWN;
    }
}
