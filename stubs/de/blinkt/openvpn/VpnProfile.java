// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): a VPN profile and its connections.
package de.blinkt.openvpn;

import android.content.Context;
import android.text.TextUtils;

import de.blinkt.openvpn.core.Connection;

public class VpnProfile {
    public String mName;
    public Connection[] mConnections = new Connection[0];

    /**
     * Returns the id of the app string no_error_found when a connection has a server name and a
     * port, otherwise the id of no_remote_defined.
     */
    public int checkConfig(Context context) {
        String result = "no_remote_defined";
        for (Connection connection : mConnections) {
            if (connection != null && !TextUtils.isEmpty(connection.mServerName)
                    && !TextUtils.isEmpty(connection.mServerPort)) {
                result = "no_error_found";
                break;
            }
        }
        return context.getResources().getIdentifier(result, "string", context.getPackageName());
    }
}
