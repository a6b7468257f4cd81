/*
 * Hosts the main VPN screen. It injects a MainPresenter, passes itself to it as the view contract,
 * mounts the Anvil-rendered MainView into the content layout, and lets the presenter drive
 * dialogs, navigation and VPN start and stop. Results from server selection, login and the system
 * VPN consent prompt come back through onActivityResult. There they are forwarded to the presenter
 * or used to launch the profile. Starting a VPN stores the profile in mSelectedProfile before
 * launchVPN runs, and the consent result later reads that same field.
 */
package com.talvivan.android.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView

import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.core.trafficlimit.TrafficLimitMonitorService
import com.talvivan.android.data.ServerParcel
import com.talvivan.android.ui.BaseActivity
import com.talvivan.android.ui.login.LoginActivity
import com.talvivan.android.ui.main.view.MainView
import com.talvivan.android.ui.serverselect.ServerSelectActivity
import com.talvivan.android.ui.settings.SettingsActivity

import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.activities.DisconnectVPN
import de.blinkt.openvpn.core.VpnLauncher

import javax.inject.Inject

import trikita.anvil.Anvil

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, MainActivityContract {

    private var shouldDisplayBackNavigation = false
    private var shouldDisplayToolbarIcon = true

    /**
     * Kept so that hideRetrievingConfigDialog can dismiss the last dialog shown; each show call
     * builds a new dialog and overwrites this reference.
     */
    var retrievingConfigDialog: ProgressDialog? = null

    @Inject
    lateinit var mainPresenter: MainPresenter
    /**
     * Set by startVpn, read with !! in launchVPN, and passed to VpnLauncher once VPN consent is
     * granted.
     */
    var mSelectedProfile: VpnProfile? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun getShouldDisplayBackNavigation(): Boolean {
        return shouldDisplayBackNavigation
    }

    override fun setShouldDisplayBackNavigation(shouldDisplayBackNavigation: Boolean) {
        this.shouldDisplayBackNavigation = shouldDisplayBackNavigation
    }

    override fun getShouldDisplayToolbarIcon(): Boolean {
        return shouldDisplayToolbarIcon
    }

    override fun setShouldDisplayToolbarIcon(shouldDisplayToolbarIcon: Boolean) {
        this.shouldDisplayToolbarIcon = shouldDisplayToolbarIcon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigationDrawer()
        (application as TalviVanApp).appComponent.inject(this)
        // mainPresenter is lateinit, so the injection just above must run before this call and
        // before the mount; onInit comes last so the contract and view are in place when the
        // presenter starts.
        mainPresenter.setContract(this)
        val content = findViewById(R.id.main_activity_content) as RelativeLayout
        Anvil.mount(content, MainView(this, mainPresenter))
        mainPresenter.onInit()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so traffic figures are current after returning from server select,
        // settings or login.
        mainPresenter.refreshTrafficMeter()
    }

    override fun showRetrievingConfigDialog() {
        retrievingConfigDialog = ProgressDialog(this)
        retrievingConfigDialog?.setMessage(getString(R.string.please_wait))
        retrievingConfigDialog?.setTitle(getString(R.string.dialog_retrieving_config_title))
        retrievingConfigDialog?.setCancelable(false)
        retrievingConfigDialog?.show()
    }

    override fun hideRetrievingConfigDialog() {
        retrievingConfigDialog?.dismiss()
    }

    override fun showRetrievingConfigError() {
        val message = SpannableString(getString(R.string.dialog_retrieving_config_error_message))
        // Turns URLs and email addresses in the message into link spans; the LinkMovementMethod
        // set after show() is what makes them respond to taps.
        Linkify.addLinks(message, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_retrieving_config_error_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    dialog.dismiss()
                    // The dialog can't be cancelled, and OK closes the activity, so a failed
                    // config retrieval ends the main screen.
                    finish()
                }
                .show()

        // Make the textview clickable. Must be called after show()
        (alertDialog.findViewById(android.R.id.message) as TextView).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showServerSelect(shouldAutoConnect: Boolean) {
        val intent = Intent(this, ServerSelectActivity::class.java)
        intent.putExtra(ServerSelectActivity.EXTRA_SHOULD_AUTO_CONNECT, shouldAutoConnect)
        // The result comes back in onActivityResult under SERVER_SELECT_REQUEST_CODE, together
        // with the auto-connect flag echoed in the result extras.
        startActivityForResult(intent, ServerSelectActivity.SERVER_SELECT_REQUEST_CODE)
    }

    override fun showLogin() {
        startActivityForResult(Intent(this, LoginActivity::class.java), LoginActivity.LOGIN_REQUEST_CODE)
    }

    override fun showSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun startVpn(profile: VpnProfile?) {
        // A null profile is ignored with no dialog and no presenter callback.
        if (profile != null) {
            mSelectedProfile = profile
            launchVPN()
        }
    }

    override fun disconnectVpn() {
        val disconnectVPN = Intent(this, DisconnectVPN::class.java)
        disconnectVPN.action = "de.blinkt.openvpn.DISCONNECT_VPN"
        startActivity(disconnectVPN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ServerSelectActivity.SERVER_SELECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing data, missing extras or a missing parcel all yield null, which is still
                // passed to onServerChanged.
                val selectedServer = (data?.extras?.getParcelable(ServerSelectActivity.EXTRA_SELECTED_SERVER) as ServerParcel?)?.data
                mainPresenter.onServerChanged(selectedServer)

                // Falls back to false when there is no data; true starts a connect through the
                // presenter as if the user had tapped connect.
                val shouldAutoConnect = data?.extras?.getBoolean(ServerSelectActivity.EXTRA_SHOULD_AUTO_CONNECT) ?: false
                if (shouldAutoConnect) {
                    mainPresenter.onConnectClick(this)
                }
            }
        } else if (requestCode == START_VPN_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the profile stored by startVpn; this branch is also reached directly from
                // launchVPN when no consent prompt is needed.
                VpnLauncher.launch(mSelectedProfile, baseContext)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // User declined the VPN permission request
                mainPresenter.onConnectCancel()
            }
        } else if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only a successful login refreshes the meter; a cancelled login or any other request
            // code falls through with no action.
            mainPresenter.refreshTrafficMeter()
        }
    }

    fun launchVPN() {
        // Throws if called before startVpn has stored a profile.
        val mSelectedProfile = this.mSelectedProfile!!
        val errorId = mSelectedProfile.checkConfig(this)
        // checkConfig returns a string resource id; anything but no_error_found is shown as the
        // dialog message, and the presenter is told the connect was cancelled.
        if (errorId != R.string.no_error_found) {
            showConfigErrorDialog(errorId)
            mainPresenter.onConnectCancel()
            return
        }

        // The traffic-limit service is started before the consent check, so it is running even if
        // the user then declines.
        startService(Intent(this, TrafficLimitMonitorService::class.java))

        // VpnService.prepare returns an Intent when user consent is still needed and null when it
        // is already granted.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            try {
                startActivityForResult(intent, START_VPN_PROFILE)
            } catch (ane: ActivityNotFoundException) {
                // No activity available to confirm the VPN permission; ignored
            }

        } else {
            // Consent already exists, so the method feeds the same result path the consent screen
            // would, keeping the launch in one place.
            onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null)
        }
    }

    /**
     * messageResId is a string resource id, shown as the dialog message.
     */
    internal fun showConfigErrorDialog(messageResId: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.config_error_found)
        builder.setMessage(messageResId)
        // OK only dismisses the dialog; unlike the retrieval error dialog, the activity stays
        // open.
        builder.setPositiveButton(android.R.string.ok) { dialog, which -> dialog.dismiss() }
        builder.show()

    }

    private fun initNavigationDrawer() {
        // Ties the drawer to the toolbar's navigation icon; syncState below matches the icon to
        // the drawer's current open state.
        val toggle = ActionBarDrawerToggle(this, findViewById(R.id.drawer_layout) as DrawerLayout, findViewById(R.id.toolbar) as Toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        (findViewById(R.id.drawer_layout) as DrawerLayout).addDrawerListener(toggle)
        toggle.syncState()

        (findViewById(R.id.nav_view) as NavigationView).setNavigationItemSelectedListener(this)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; the default back behaviour runs only when the drawer
        // is already closed.
        if ((findViewById(R.id.drawer_layout) as DrawerLayout).isDrawerOpen(Gravity.START)) {
            (findViewById(R.id.drawer_layout) as DrawerLayout).closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Unmatched ids do nothing, but the drawer still closes and true is returned so the item
        // shows as selected.
        when (item.itemId) {
            R.id.nav_login -> mainPresenter.onLoginClick()
            R.id.nav_settings -> mainPresenter.onSettingsClick()
            R.id.nav_about -> mainPresenter.onAboutClick(this)
            R.id.nav_faq -> mainPresenter.onFaqClick(this)
            R.id.nav_pricing -> mainPresenter.onPricingClick(this)
            R.id.nav_geolocation -> mainPresenter.onGeolocationClick(this)
            R.id.nav_support -> mainPresenter.onSupportClick(this)
            R.id.nav_share -> mainPresenter.onShareClick(this)
            R.id.nav_privacy_policy -> mainPresenter.onPrivacyPolicyClick(this)
            R.id.nav_tos -> mainPresenter.onTosClick(this)
        }
        (findViewById(R.id.drawer_layout) as DrawerLayout).closeDrawer(Gravity.START)
        return true
    }

    companion object {
        /**
         * Request code for the system VPN consent activity; it has to differ from the
         * server-select and login codes for the onActivityResult branching to tell them apart.
         */
        val START_VPN_PROFILE = 12332
    }
}
