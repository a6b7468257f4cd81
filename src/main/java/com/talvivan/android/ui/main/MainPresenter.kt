/*
 * Drives the main screen. On start it fetches and stores the VPN config when no profile exists,
 * and restores the saved server into app state. Server choices are written both to
 * VpnConfigManager and, through TalviVanApp.dispatch, to the global state that onConnectClick
 * reads later. Connecting builds a connection for the selected server, makes it the profile's only
 * connection and hands the profile to the view, while the drawer links open pages through
 * CustomTabActivityHelper. Reading mainContract before setContract throws
 * UninitializedPropertyAccessException.
 */
package com.talvivan.android.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.talvivan.android.Actions
import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.api.TalviVanConfigClient
import com.talvivan.android.core.ConnectionFactory
import com.talvivan.android.core.VpnConfigManager
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator
import com.talvivan.android.core.customtabs.CustomTabActivityHelper
import com.talvivan.android.core.trafficlimit.UpdateTrafficMeterManager
import com.talvivan.android.data.Server
import com.talvivan.android.mvp.Presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import trikita.jedux.Action

/**
 * Logic of the main screen: first-run config, server choice, connecting and the drawer links
 */
class MainPresenter(
                     val talviVanConfigClient: TalviVanConfigClient,
                     val vpnConfigManager: VpnConfigManager,
                     val androidDeviceIdGenerator: AndroidDeviceIdGenerator,
                     val connectionFactory: ConnectionFactory,
                     val updateTrafficMeterManager: UpdateTrafficMeterManager) : Presenter<MainActivityContract> {

    /**
     * Assigned through setContract(), which MainActivity calls before onInit().
     */
    lateinit var mainContract: MainActivityContract

    override fun setContract(contract: MainActivityContract) {
        mainContract = contract
    }

    fun onInit() {
        // Only the first run (no stored profile) fetches the config.
        if (!vpnConfigManager.hasVpnProfile()) {
            mainContract.showRetrievingConfigDialog()
            // The request is asynchronous, so the CHANGE_SERVER dispatch below runs before the
            // config arrives. The dialog stays up until one of the two callbacks hides it.
            talviVanConfigClient.getConfig()
                    .subscribeOn(Schedulers.io()) // do the networking part on IO thread
                    .observeOn(AndroidSchedulers.mainThread()) // move the response handling on main thread
                    .subscribe({ config: String ->
                        vpnConfigManager.storeConfig(config)
                        mainContract.hideRetrievingConfigDialog()
                    }, { _: Throwable? ->
                        mainContract.hideRetrievingConfigDialog()
                        mainContract.showRetrievingConfigError()
                    })
        }
        // The selection of an earlier run is put back into the state.
        TalviVanApp.dispatch(Action(Actions.Server.CHANGE_SERVER, vpnConfigManager.getSavedServer()))
    }

    /**
     * Saves first and then dispatches, so the stored choice and the app state hold the same
     * server. A null server goes to both unchanged.
     */
    fun onServerChanged(server: Server?) {
        vpnConfigManager.saveServer(server)
        TalviVanApp.dispatch(Action(Actions.Server.CHANGE_SERVER, server))
    }

    fun onChangeServer() {
        // Passes false, unlike the true that onConnectClick passes when no server is selected yet.
        mainContract.showServerSelect(false)
    }

    fun onConnectClick(context: Context) {
        val server = TalviVanApp.getState().selectedServer
        // Without a server, the selection opens and connects once a server is picked.
        if (server == null) {
            mainContract.showServerSelect(true)
            return
        }
        val connection = connectionFactory.createConnection(server, context)
        val profile = vpnConfigManager.getVpnProfile()
        // With no stored profile, the new connection is dropped and startVpn receives null. With a
        // profile, its connections are replaced by this one entry, the profile is saved, and then
        // the VPN starts.
        if (profile != null) {
            profile.mConnections = arrayOf(connection)
            vpnConfigManager.saveVpnProfile(profile)
        }
        mainContract.startVpn(profile)
    }

    fun onConnectCancel() {
        // Only dispatches DISCONNECT into the app state and makes no VPN call, unlike
        // onDisconnectClick, which asks the view to stop the VPN.
        TalviVanApp.dispatch(Action(Actions.Connection.DISCONNECT, null))
    }

    fun onDisconnectClick() {
        mainContract.disconnectVpn()
    }

    fun refreshTrafficMeter() {
        updateTrafficMeterManager.updateOnce()
    }

    fun onLoginClick() {
        mainContract.showLogin()
    }

    fun onSettingsClick() {
        mainContract.showSettings()
    }

    /**
     * Opens the same pricing page as onPricingClick. Only the parameter type differs.
     */
    fun onUpgradeClick(activity: MainActivity) {
        openPage(activity, R.string.url_pricing)
    }

    fun onAboutClick(activity: Activity) {
        openPage(activity, R.string.url_about)
    }

    fun onFaqClick(activity: Activity) {
        openPage(activity, R.string.url_faq)
    }

    fun onPricingClick(activity: Activity) {
        openPage(activity, R.string.url_pricing)
    }

    fun onGeolocationClick(activity: Activity) {
        openPage(activity, R.string.url_geolocation)
    }

    fun onSupportClick(activity: Activity) {
        openPage(activity, R.string.url_support)
    }

    fun onPrivacyPolicyClick(activity: Activity) {
        openPage(activity, R.string.url_privacy_policy)
    }

    fun onTosClick(activity: Activity) {
        openPage(activity, R.string.url_tos)
    }

    /**
     * Sends the share text through the system chooser so the user picks the target app, with
     * share_title as the chooser's heading.
     */
    fun onShareClick(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)))
    }

    /**
     * Resolves the URL from the string resource and then opens it with CustomTabActivityHelper,
     * which falls back to a plain ACTION_VIEW intent when no custom tab can open.
     */
    private fun openPage(activity: Activity, urlResId: Int) {
        CustomTabActivityHelper.showCustomChromeTab(activity, activity.getString(urlResId))
    }
}
