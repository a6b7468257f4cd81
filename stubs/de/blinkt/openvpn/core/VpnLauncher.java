// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): hands a profile to OpenVPNService.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public final class VpnLauncher {
    private static VpnProfile handedOver;

    private VpnLauncher() {
    }

    public static void launch(VpnProfile profile, Context context) {
        handedOver = profile;
        context.startService(new Intent(context, OpenVPNService.class));
    }

    /** The profile of the last launch, handed over once. */
    static VpnProfile takeProfile() {
        VpnProfile profile = handedOver;
        handedOver = null;
        return profile;
    }
}
