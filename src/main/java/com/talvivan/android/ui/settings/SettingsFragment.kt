/*
 * Keeps the preferred-port list in step with the chosen protocol on a preference screen. onCreate
 * reads the two preference keys from string resources and loads the XML. initPreferences then
 * fills the port list for the stored protocol, and picks a protocol and first port only when no
 * protocol is stored yet. While resumed, the fragment listens for changes and rebuilds the ports
 * whenever the protocol key changes. Ports come from the plan's servers in the app state, filtered
 * by protocol and sorted.
 */
package com.talvivan.android.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.ListPreference
import android.preference.PreferenceFragment

import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.core.ServersTransformer
import com.talvivan.android.data.ProtocolInfo

class SettingsFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreate, so reading either key before then throws an uninitialized-property error.
     */
    lateinit var PREF_PREFERRED_PROTOCOL: String
    lateinit var PREF_PREFERRED_PORT: String

    val PROTOCOL_TCP = "tcp"
    val PROTOCOL_UDP = "udp"
    val DEFAULT_PROTOCOL = PROTOCOL_UDP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PREF_PREFERRED_PROTOCOL = getString( R.string.setting_preferred_protocol )
        PREF_PREFERRED_PORT = getString( R.string.setting_preferred_port )
        addPreferencesFromResource(R.xml.security_kiss_settings)
        initPreferences()
    }

    private fun initPreferences() {

        val preferences = preferenceScreen.sharedPreferences
        val protocol = preferences.getString(PREF_PREFERRED_PROTOCOL, DEFAULT_PROTOCOL)
        // Passes true only when no protocol has been saved, so a user's saved protocol and port
        // are not overwritten on later visits.
        initPortValues(protocol, !preferences.contains(PREF_PREFERRED_PROTOCOL))
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so protocol changes are handled only while the
        // screen is in the foreground.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        if (PREF_PREFERRED_PROTOCOL == key) {
            // Uses the default updateValues of true, so changing the protocol also moves the port
            // to the first port of the new protocol.
            initPortValues(sharedPreferences.getString(key, DEFAULT_PROTOCOL))
        }
    }

    // Fills the port list for the given protocol; when updateValues is set, also selects the protocol and the first port
    private fun initPortValues(preferredProtocol: String?, updateValues: Boolean = true) {

        // The match ignores case, and any other value, null included, counts as UDP: "TCP" gives
        // the TCP ports.
        val isTcp = PROTOCOL_TCP.equals(preferredProtocol, true)
        val ports = createPortsArray(isTcp)

        val preferenceFilteredPort = findPreference(PREF_PREFERRED_PORT) as ListPreference
        preferenceFilteredPort.entries = ports
        preferenceFilteredPort.entryValues = ports

        if (updateValues) {
            // With an empty port list, the current protocol and port values are left as they are.
            if (ports.isNotEmpty()) {
                val preferenceFilteredProtocol = findPreference(PREF_PREFERRED_PROTOCOL) as ListPreference
                preferenceFilteredProtocol.setValue(preferredProtocol?.toUpperCase())
                preferenceFilteredPort.setValue(ports[0])
            }
        }
    }


    fun createPortsArray(isTcp: Boolean): Array<String> {
        val availableProtocols = ServersTransformer.getAllAvailableProtocols(TalviVanApp.getState().planInfo.servers)
        val ports = availableProtocols
                .filter { it.protocol.equals(if (isTcp) PROTOCOL_TCP else PROTOCOL_UDP, true) }
                .map(ProtocolInfo::port)
                .sortedBy { it }

        return ports.toTypedArray()
    }
}
