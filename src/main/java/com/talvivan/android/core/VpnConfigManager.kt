package com.talvivan.android.core

import android.content.Context
import android.content.SharedPreferences
import com.b.a.k
import com.talvivan.android.data.Server
import d.a.f_2
import de.blinkt.openvpn.core.b_2
import de.blinkt.openvpn.core.q
import de.blinkt.openvpn.g_2
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader

class VpnConfigManager(val context: Context, val sharedPreferences: SharedPreferences, val gson: k) {

    val PREF_SELECTED_SERVER = "selectedServer"
    val PREF_CLIENT_ID = "clientId"

    fun getVpnProfile(): g_2? {
        val profiles = q.a(context).a()
        return f_2.c(profiles) as g_2?
    }

    fun saveVpnProfile(vpnProfile: g_2) {
        q.a(context).e(context)
        q.a(context).a(vpnProfile)
        q.a(context).d(context)
        q.a(context).b(context, vpnProfile)
    }

    fun saveServer(server: Server) {
        sharedPreferences.edit().putString(PREF_SELECTED_SERVER, gson.a(server)).apply()
    }

    fun getSavedServer() : Server? {
        return gson.a(sharedPreferences.getString(PREF_SELECTED_SERVER, null), Server::class.java)
    }

    fun hasVpnProfile(): Boolean {
        return q.a(context).a().size > 0
    }

    fun parseConfigToVpnProfile(inputStream: InputStream): g_2 {
        val cp = b_2()
        cp.a(InputStreamReader(inputStream))
        val clientId = cp.a()
        storeClientId(clientId)
        return cp.c()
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
