// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): the profiles, kept in SharedPreferences.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.blinkt.openvpn.VpnProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ProfileManager {
    private static final String PREFS_NAME = "openvpn_profiles";
    private static final String KEY_PROFILES = "profiles";

    private static ProfileManager instance;

    private final Context appContext;
    private final List<VpnProfile> profiles = new ArrayList<>();

    private ProfileManager(Context appContext) {
        this.appContext = appContext;
        String json = prefs(appContext).getString(KEY_PROFILES, null);
        if (json != null) {
            profiles.addAll(Arrays.asList(new Gson().fromJson(json, VpnProfile[].class)));
        }
    }

    /** Loads the stored profiles when there is no instance yet for this application. */
    public static synchronized ProfileManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ProfileManager(appContext);
        }
        return instance;
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles;
    }

    public void addProfile(VpnProfile profile) {
        profiles.add(profile);
    }

    public void saveProfileList(Context context) {
        prefs(context).edit().putString(KEY_PROFILES, new Gson().toJson(profiles)).apply();
    }

    public void removeAllProfiles(Context context) {
        profiles.clear();
        saveProfileList(context);
    }

    /** Profiles are stored as one list, so this stores the whole list. */
    public void saveProfile(Context context, VpnProfile profile) {
        saveProfileList(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
