/*
 * Keeps one OpenVPN profile and the chosen server in storage. Config text is parsed into a
 * profile, and the client id read during parsing goes to shared preferences. The profile then
 * replaces whatever ProfileManager held, while the server is stored as JSON under its own key.
 */
package com.talvivan.android.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.talvivan.android.data.Server
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.VpnProfile
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader

class VpnConfigManager(val context: Context, val sharedPreferences: SharedPreferences, val gson: Gson) {

    val PREF_SELECTED_SERVER = "selectedServer"
    val PREF_CLIENT_ID = "clientId"

    fun getVpnProfile(): VpnProfile? {
        // Returns null when no profile is stored. saveVpnProfile keeps at most one, so the first
        // is the only one.
        val profiles = ProfileManager.getInstance(context).getProfiles()
        return profiles.firstOrNull() as VpnProfile?
    }

    fun saveVpnProfile(vpnProfile: VpnProfile) {
        // Clearing before adding keeps a single profile, and the list and then the profile itself
        // are persisted.
        ProfileManager.getInstance(context).removeAllProfiles(context)
        ProfileManager.getInstance(context).addProfile(vpnProfile)
        ProfileManager.getInstance(context).saveProfileList(context)
        ProfileManager.getInstance(context).saveProfile(context, vpnProfile)
    }

    fun saveServer(server: Server?) {
        sharedPreferences.edit().putString(PREF_SELECTED_SERVER, gson.toJson(server)).apply()
    }

    fun getSavedServer() : Server? {
        // An unset key passes null to Gson, which yields null. Saving a null server writes the
        // text null, which also reads back as null.
        return gson.fromJson(sharedPreferences.getString(PREF_SELECTED_SERVER, null), Server::class.java)
    }

    fun hasVpnProfile(): Boolean {
        return ProfileManager.getInstance(context).getProfiles().size > 0
    }

    fun parseConfigToVpnProfile(inputStream: InputStream): VpnProfile {
        val cp = ConfigParser()
        cp.parseConfig(InputStreamReader(inputStream))
        val clientId = cp.getClientId()
        // The client id is stored as a side effect of parsing, before the profile is converted.
        storeClientId(clientId)
        return cp.convertProfile()
    }

    fun storeClientId(clientId: String) {
        sharedPreferences.edit().putString(PREF_CLIENT_ID, clientId).apply()
    }

    fun getStoredClientId(): String? {
        return sharedPreferences.getString(PREF_CLIENT_ID, null)
    }

    fun storeConfig(config: String) {
        saveVpnProfile(parseConfigToVpnProfile(ByteArrayInputStream(config.toByteArray())))
    }
}
