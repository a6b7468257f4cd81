/*
 * Builds the login form with Anvil, describing it again on each render from the current app state
 * and the text the user has typed. The two inputs copy their text into mClientId and mPassword.
 * The login button reads those fields to decide whether it is enabled and passes them to the
 * presenter on click. While a login is in progress the inputs and the button are disabled, and
 * after a failure the field errors come from the stored login errors.
 */
package com.talvivan.android.ui.login.view

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.text.TextUtils
import android.widget.LinearLayout

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText
import com.talvivan.android.R
import com.talvivan.android.TalviVanApp
import com.talvivan.android.ui.login.LoginActivity
import com.talvivan.android.ui.login.LoginPresenter

import trikita.anvil.BaseDSL.SimpleTextWatcher
import trikita.anvil.BaseDSL.onTextChanged
import trikita.anvil.BaseDSL.v
import trikita.anvil.BaseDSL.xml
import trikita.anvil.DSL.*
import trikita.anvil.RenderableView
import trikita.anvil.design.DesignDSL.*
import trikita.anvil.design.DesignDSL.error
import trikita.anvil.design.DesignDSL.hint

class LoginView (val c: Context,
                 val loginPresenter: LoginPresenter) : RenderableView(c) {

    //===========================================================================================================
    // Styles
    //===========================================================================================================

    companion object Style {
        /**
         * Adds a full-width empty view twelve dips tall as a gap between form rows.
         */
        fun verticalSpacing() {
            view {
                size(MATCH, dip(12))
            }
        }
        fun header() {
            gravity(CENTER_HORIZONTAL)
            textSize(sip(18f))
            // The color literal is a Long in Kotlin; toInt turns 0xff000000 into -16777216, which
            // is opaque black as an ARGB int.
            textColor(0xff000000.toInt())
        }
    }

    val ID_CLIENT_ID = R.id.inputClientId
    val ID_PASSWORD = R.id.inputPassword

    /**
     * Hold the latest typed text; they start empty, so the login button begins disabled.
     */
    var mClientId: String = ""
    var mPassword: String = ""

    override fun view() {
        // Read once per render, so every widget below sees the same snapshot.
        val state = TalviVanApp.getState()

        linearLayout {
            orientation(LinearLayout.VERTICAL)

            textView {
                size(MATCH, WRAP)
                Style.header()
                val clientId = loginPresenter.getClientId()
                // The stored client ID may be null when nothing has been stored yet; then none is shown.
                text(context.getString(R.string.login_header, clientId ?: ""))
            }

            Style.verticalSpacing()

            textInputLayout {
                hint(context.getString(R.string.login_client_id_hint))

                textInputEditText {
                    id(ID_CLIENT_ID)
                    singleLine(true)
                    // The visible-password variation keeps the client ID unmasked, unlike the
                    // password field below.
                    inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    enabled(!state.loginState.loginInProgress)
                    onTextChanged(SimpleTextWatcher { text ->
                        mClientId = text.toString()
                    })
                }

                // Errors show only while loginFailed is set, and passing null clears them. An
                // invalid-format failure sets no password error, so only this field shows one.
                error(if (state.loginState.loginFailed) state.loginState.loginErrors.clientIdError else null)
            }

            Style.verticalSpacing()

            textInputLayout {
                hint(context.getString(R.string.login_password_hint))

                v(ShowHidePasswordEditText::class.java) {
                    id(ID_PASSWORD)
                    singleLine(true)
                    inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    enabled(!state.loginState.loginInProgress)
                    onTextChanged(SimpleTextWatcher { text ->
                        mPassword = text.toString()
                    })
                }

                error(if (state.loginState.loginFailed) state.loginState.loginErrors.passwordError else null)
            }

            Style.verticalSpacing()

            relativeLayout {
                size(MATCH, WRAP)

                xml(R.layout.button_borderless) {
                    alignParentLeft()
                    centerVertical()

                    textColor(context.resources.getColor(R.color.blue500))
                    paintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    text(context.getString(R.string.forgot_password_label))
                    allCaps(false)
                    // The cast holds only because LoginActivity builds this view with itself as
                    // the context.
                    onClick { loginPresenter.onForgotPasswordClick(context as LoginActivity) }
                }

                xml(R.layout.material_button) {
                    alignParentRight()
                    centerVertical()

                    text(R.string.login_button)
                    // For example, a typed client ID with an empty password leaves the button
                    // disabled until a password character arrives.
                    enabled(!TextUtils.isEmpty(mClientId) && !TextUtils.isEmpty(mPassword) && !state.loginState.loginInProgress)
                    onClick { loginPresenter.onLoginClicked(mClientId, mPassword) }
                }
            }
        }
    }

}
