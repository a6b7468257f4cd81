/*
 * Hosts the login screen: after injection it hands itself to the presenter as the callback target
 * and mounts an Anvil-rendered LoginView into the content frame. A finished login ends the
 * activity with RESULT_OK, and leaving with back resets the stored login state.
 */
package com.talvivan.android.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.ui.BaseActivity
import com.talvivan.android.ui.login.view.LoginView

import javax.inject.Inject

import trikita.anvil.Anvil

class LoginActivity : BaseActivity(), LoginContract {

    @Inject
    lateinit var loginPresenter: LoginPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as TalviVanApp).appComponent.inject(this)

        loginPresenter.setContract(this)

        Anvil.mount(findViewById(R.id.content) as FrameLayout, LoginView(this, loginPresenter))
    }

    override fun onLoginFinished() {
        val result = Intent()
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        loginPresenter.resetLoginState()
    }

    companion object {
        val LOGIN_REQUEST_CODE = 4312
    }

}
