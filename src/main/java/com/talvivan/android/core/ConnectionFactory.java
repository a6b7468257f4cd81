/*
 * Builds a VPN Connection for a chosen server. The user's preferred protocol and port are read
 * from default shared preferences. resolveProtocolInfo then picks the best matching entry from the
 * server's protocol list. That entry's port and protocol go into the Connection, together with the
 * server's IP, country and city.
 */
package com.talvivan.android.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talvivan.android.R;
import com.talvivan.android.data.ProtocolInfo;
import com.talvivan.android.data.Server;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import de.blinkt.openvpn.core.Connection;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionFactory {

    public final Connection createConnection(Server server, Context context){

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Unset preferences fall back to udp and port 5000. Both values are strings, so the port
        // is matched as text and a stored 05000 would not match 5000.
        String preferredProtocol = defaultSharedPreferences.getString(context.getString(R.string.setting_preferred_protocol), "udp");
        String preferredPort = defaultSharedPreferences.getString(context.getString(R.string.setting_preferred_port), "5000");

        ProtocolInfo preferred = new ProtocolInfo(preferredProtocol, preferredPort);
        ProtocolInfo resolvedDetails = resolveProtocolInfo(server, preferred);

        Connection vpnProfile = new Connection();
        vpnProfile.mServerName = server.getIp();
        vpnProfile.mServerPort = resolvedDetails.getPort();
        // The comparison ignores case, so UDP or Udp also select UDP; any other protocol string
        // leaves mUseUdp false.
        vpnProfile.mUseUdp = StringsKt.equals("udp", resolvedDetails.getProtocol(), true);
        vpnProfile.mCountry = server.getCountry();
        vpnProfile.mCity = server.getCity();

        return vpnProfile;
    }

    /**
     * Both match lists keep the server's order, so the first match wins. Example: for a server
     * listing tcp/443, udp/1194 and udp/5000, a preference of udp/80 has no port match and returns
     * udp/1194, while tcp/5000 returns tcp/443.
     */
    public final ProtocolInfo resolveProtocolInfo(Server server, ProtocolInfo preferredProtocolInfo) {
        List<ProtocolInfo> protocolMatch = new ArrayList<>();
        for (ProtocolInfo pi : server.getProtocols()) {
            if (StringsKt.equals(pi.getProtocol(), preferredProtocolInfo.getProtocol(), true)) {
                protocolMatch.add(pi);
            }
        }
        List<ProtocolInfo> portMatch = new ArrayList<>();
        for (ProtocolInfo pi : protocolMatch) {
            if (StringsKt.equals(pi.getPort(), preferredProtocolInfo.getPort(), true)) {
                portMatch.add(pi);
            }
        }

        // Prefer matching protocol and port, then matching protocol, then the server's first entry.
        if (portMatch.size() > 0) {
            return CollectionsKt.first(portMatch);
        } else if (protocolMatch.size() > 0) {
            return CollectionsKt.first(protocolMatch);
        } else {
            // first throws NoSuchElementException when the server lists no protocols at all.
            return CollectionsKt.first(server.getProtocols());
        }
    }
}
