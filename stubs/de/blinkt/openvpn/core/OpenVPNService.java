// Stand-in for the ics-openvpn engine (not rebuilt here, no tunnel): reports connecting/connected, opens nothing.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    private static OpenVPNService running;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    /** The service that is connected, or null. */
    public static OpenVPNService getRunningService() {
        return running;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return intent != null && START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    /** Takes the profile VpnLauncher handed over; without one there is nothing to connect. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (VpnLauncher.takeProfile() == null) {
            if (running != this) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        running = this;
        VpnStatus.updateStateString("CONNECTING", "", 0, ConnectionStatus.LEVEL_START);
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        return START_NOT_STICKY;
    }

    /** Disconnects: reports LEVEL_NOTCONNECTED and stops the service. */
    public void stopVpn() {
        if (running == this) {
            running = null;
        }
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }

    /** The remote gateway; its last two octets give the loopback gateway 127.0.0.1. */
    public String getRemoteGW() {
        return "10.8.127.0";
    }
}
