/*
 * Runs while the VPN is active, turning OpenVPN status levels into Connection actions for the app
 * store and driving the traffic meter poller. onCreate injects dependencies and then registers
 * with VpnStatus. updateState starts polling on LEVEL_CONNECTED. On LEVEL_NOTCONNECTED after an
 * earlier status, it stops polling and stops the service itself.
 */
package com.talvivan.android.core.trafficlimit

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.talvivan.android.Actions
import com.talvivan.android.TalviVanApp
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import trikita.jedux.Action

/**
 * Listens to VPN state changes, dispatches connection actions and starts or stops the traffic meter updates.
 */
class TrafficLimitMonitorService : Service(), VpnStatus.StateListener {

    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateTrafficLimitManager: UpdateTrafficMeterManager

    var lastStatus: ConnectionStatus? = null
    val TAG = this.javaClass.simpleName

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        (application as TalviVanApp).appComponent.inject(this)
        // Registered after injection so updateState never runs with the manager unset.
        VpnStatus.addStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        VpnStatus.removeStateListener(this)
    }

    override fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus) {
        Log.d(TAG, "VPNState: $state, level: $level")
        if (level == ConnectionStatus.LEVEL_START) {
            TalviVanApp.dispatch(Action<Actions.Connection, Any>(Actions.Connection.CONNECT))
        } else if (level == ConnectionStatus.LEVEL_CONNECTED) {
            TalviVanApp.dispatch(Action<Actions.Connection, Any>(Actions.Connection.CONNECTED))

            updateTrafficLimitManager.startUpdate()
        }

        //Disconnect only once a previous status has been seen
        if(lastStatus != null && level == ConnectionStatus.LEVEL_NOTCONNECTED){
            TalviVanApp.dispatch(Action<Actions.Connection, Any>(Actions.Connection.DISCONNECT))
            updateTrafficLimitManager.stopUpdate()
            stopSelf()
        }
        // Every level is recorded, so the first callback alone can never trigger a disconnect.
        lastStatus = level
    }
}
