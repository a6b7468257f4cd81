// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): stops the running service and closes.
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;

public class DisconnectVPN extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenVPNService service = OpenVPNService.getRunningService();
        if (service != null) {
            service.stopVpn();
        }
        finish();
    }
}
