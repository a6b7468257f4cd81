/*
 * Lists what MainPresenter can ask the main screen to do: config dialogs, server select, login,
 * settings, and starting or stopping the VPN. Server select defaults to not auto-connecting.
 */
package com.talvivan.android.ui.main

import com.talvivan.android.mvp.Contract

import de.blinkt.openvpn.VpnProfile

interface MainActivityContract : Contract {
    fun showRetrievingConfigDialog()
    fun hideRetrievingConfigDialog()
    fun showRetrievingConfigError()
    fun showServerSelect(shouldAutoConnect: Boolean = false)
    fun showLogin()
    fun showSettings()
    fun startVpn(profile: VpnProfile?)
    fun disconnectVpn()
}
