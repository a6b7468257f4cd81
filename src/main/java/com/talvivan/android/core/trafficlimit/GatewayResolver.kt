/*
 * Turns the VPN's remote gateway address into an HTTP URL and delivers it through an Observable.
 * getGateway gives null while the app state is not CONNECTED. If no OpenVPNService is held yet, it
 * binds to the service and returns subject, which mConnection fills once the binding arrives.
 * Later calls read the stored service directly. openVpnService and subject are shared across
 * calls, and subject completes after its single value.
 */
package com.talvivan.android.core.trafficlimit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.util.Patterns
import com.talvivan.android.AppState
import com.talvivan.android.TalviVanApp
import de.blinkt.openvpn.core.OpenVPNService
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Resolve remote gateway url from the remote IP v4: its last two octets followed by ".0.1". It also appends given port to the url in the end.
 * "192.168.11.33" -> "http://11.33.0.1:19334"
 * Gateway address is taken from the OpenVPNService
 * Before calling getGateway function, make sure VPN is connected.
 */
class GatewayResolver {
    val TAG = javaClass.simpleName

    val GATEWAY_PORT = "19334"
    var openVpnService : OpenVPNService? = null

    /**
     * Emits one URL (or null) from onServiceConnected and then completes.
     */
    var subject: BehaviorSubject<String?> = BehaviorSubject.create()


    fun getGateway(context: Context): Observable<String?> {
        return if (TalviVanApp.getState().connection != AppState.ConnectionState.CONNECTED) {
            Log.d(TAG, "Not connected: returning null")
            Observable.just(null)
        } else if (openVpnService == null) {
            Log.d(TAG, "No service: Binding")
            val intent = Intent(context, OpenVPNService::class.java)
            intent.action = "de.blinkt.openvpn.START_SERVICE"
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            subject.asObservable()
        } else {
            Observable.just(getRemoteUrl(openVpnService?.remoteGW))
        }
    }

    val mConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            Log.d(TAG, "onServiceConnected")
            // The binder must be an OpenVPNService.LocalBinder, otherwise this cast throws
            // ClassCastException.
            openVpnService = (binder as OpenVPNService.LocalBinder).service
            logGateway()
            subject.onNext(getRemoteUrl(openVpnService?.remoteGW))
            subject.onCompleted()
        }
    }

    /**
     * Null in gives null out; a string failing Patterns.IP_ADDRESS throws instead of yielding a
     * URL.
     */
    fun getRemoteUrl(remote: String?): String? {
        remote?.let {
            if (!Patterns.IP_ADDRESS.matcher(it).matches()) {
                throw RuntimeException("Invalid gateway IP format")
            }
            return "http://" + it.split(".").drop(2).joinToString(".") +".0.1" + ":" + GATEWAY_PORT
        }
        return null
    }

    internal fun logGateway(){
        Log.d(TAG, "Gateway: ${openVpnService?.remoteGW}")
    }
}
