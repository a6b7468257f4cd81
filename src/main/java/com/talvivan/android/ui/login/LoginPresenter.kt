/*
 * Runs the login flow for the login screen. A click is checked locally, then the credentials go to
 * the config client on an IO thread and the result comes back on the main thread. Progress,
 * success and failure are all reported by dispatching actions to the app store. On success the
 * fetched config is stored, the saved server is cleared and the contract is told so the screen can
 * close. setContract must be called before a login succeeds, since the success callback reads the
 * lateinit contract.
 */
package com.talvivan.android.ui.login

import android.app.Activity
import android.util.Log

import com.talvivan.android.Actions
import com.talvivan.android.AppState
import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.api.TalviVanConfigClient
import com.talvivan.android.core.VpnConfigManager
import com.talvivan.android.core.customtabs.CustomTabActivityHelper
import com.talvivan.android.mvp.Presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import trikita.jedux.Action

/**
 * Logic for retrieving, loading or storing user credentials
 */
class LoginPresenter(
                      val talviVanConfigClient: TalviVanConfigClient,
                      val vpnConfigManager: VpnConfigManager,
                      val loginValidator: LoginValidator) : Presenter<LoginContract> {

    lateinit var loginContract: LoginContract

    override fun setContract(contract: LoginContract) {
        loginContract = contract
    }

    fun onLoginClicked(clientId: String, password: String) {
        // An invalid client ID fails at once with only a client ID error and no network call.
        val isClientIdValid = loginValidator.validateClientId(clientId)

        if (!isClientIdValid) {
            val context = TalviVanApp.instance.applicationContext
            TalviVanApp.dispatch(
                    Action(
                            Actions.Login.LOGIN_FAILED,
                            AppState.LoginErrors(context.getString(R.string.login_client_id_error_invalid_format), null)
                    )
            )

            return
        }

        // Marks the login as in progress before the request starts.
        TalviVanApp.dispatch(Action(Actions.Login.PERFORM_LOGIN, null))

        talviVanConfigClient.getConfig(clientId, password)
                .subscribeOn(Schedulers.io()) // do the networking part on IO thread
                .observeOn(AndroidSchedulers.mainThread()) // move the response handling on main thread
                .subscribe({ s: String? ->
                    vpnConfigManager.storeConfig(s!!)
                    TalviVanApp.dispatch(Action(Actions.Login.LOGIN_FINISHED, null))
                    // Saves a null server along with the new config, then announces the server
                    // change to the store.
                    vpnConfigManager.saveServer(null)
                    TalviVanApp.dispatch(Action(Actions.Server.CHANGE_SERVER, null))
                    // Called last, after the store is updated, because it may end the screen.
                    loginContract.onLoginFinished()
                }, { throwable: Throwable? ->
                    val context = TalviVanApp.instance.applicationContext
                    // Any request error marks both fields with error labels; the error message
                    // itself is only logged.
                    TalviVanApp.dispatch(
                            Action(
                                    Actions.Login.LOGIN_FAILED,
                                    AppState.LoginErrors(
                                            context.getString(R.string.login_client_id_error_label),
                                            context.getString(R.string.login_password_error_label)
                                    )
                            )
                    )

                    Log.e("ExampleVpn API", "${throwable?.message}")
                })
    }

    fun getClientId(): String? {
        return vpnConfigManager.getStoredClientId()
    }

    fun resetLoginState() {
        TalviVanApp.dispatch(Action(Actions.Login.RESET_LOGIN_STATE, null))
    }

    fun onForgotPasswordClick(activity: Activity) {
        CustomTabActivityHelper.showCustomChromeTab(activity, "https://vpn.example/panel/passwordreset/index.php")
    }
}
