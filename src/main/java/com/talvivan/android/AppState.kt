/*
 * Holds the app's whole state as one immutable value, plus a jedux reducer that turns dispatched
 * actions into new copies of it. Builder.build gives the start state: no server, disconnected, an
 * empty plan and an idle login with no errors. reduce picks a sub-reducer by which Actions group
 * the action type belongs to, and each sub-reducer copies only its own field. An action type
 * outside these groups makes reduce return null.
 */
package com.talvivan.android

import com.talvivan.android.data.EmptyPlan
import com.talvivan.android.data.Plan
import com.talvivan.android.data.Server

import trikita.jedux.Action
import trikita.jedux.Store

data class AppState(
        val selectedServer: Server?,
        val connection: ConnectionState,
        val planInfo: Plan,
        val loginState: LoginState) {

    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    companion object Builder {
        fun build() = AppState(
                selectedServer = null,
                connection = ConnectionState.DISCONNECTED,
                planInfo = EmptyPlan(),
                loginState = LoginState(false, false, LoginErrors(null, null))
        )
    }

    class Reducer : Store.Reducer<Action<*, *>, AppState> {

        override fun reduce(action: Action<*, *>?, state: AppState?): AppState? {
            return when {
                // The is checks test the action type's enum class, so a new Actions group needs
                // its own branch here or its actions fall through to null.
                action?.type is Actions.Connection -> reduceConnection(action, state)
                action?.type is Actions.Server -> reduceServer(action, state)
                action?.type is Actions.Traffic -> reduceTraffic(action, state)
                action?.type is Actions.Login -> reduceLogin(action, state)
                else -> null
            }
        }

        fun reduceConnection(action: Action<*, *>?, state: AppState?): AppState? {
            return when (action?.type) {
                // CONNECT only reaches CONNECTING; a separate CONNECTED action is needed to finish
                // the change.
                Actions.Connection.CONNECT -> state?.copy(connection = ConnectionState.CONNECTING)
                Actions.Connection.CONNECTED -> state?.copy(connection = ConnectionState.CONNECTED)
                Actions.Connection.DISCONNECT -> state?.copy(connection = ConnectionState.DISCONNECTED)
                else -> state
            }
        }

        fun reduceServer(action: Action<*, *>?, state: AppState?): AppState? {
            return when (action?.type) {
                // Because the cast is to a nullable type, a null value clears the selected server,
                // while a value of any other type throws ClassCastException.
                Actions.Server.CHANGE_SERVER -> state?.copy(selectedServer = action?.value as Server?)
                else -> state
            }
        }

        fun reduceTraffic(action: Action<*, *>?, state: AppState?): AppState? {
            return when (action?.type) {
                Actions.Traffic.UPDATE_PLAN_INFO -> {
                    // The plan is cast before the state is checked, so a missing plan always fails
                    val plan = action?.value as Plan
                    state?.copy(planInfo = plan)
                }
                else -> state
            }
        }

        fun reduceLogin(action: Action<*, *>?, state: AppState?): AppState? {
            return when (action?.type) {
                // Starting a login also clears any earlier failure and errors; LOGIN_FINISHED and
                // RESET_LOGIN_STATE both give the same idle state.
                Actions.Login.PERFORM_LOGIN -> state?.copy(loginState = LoginState(true, false, LoginErrors(null, null)))
                Actions.Login.LOGIN_FINISHED -> state?.copy(loginState = LoginState(false, false, LoginErrors(null, null)))
                // The cast is non-null, so LOGIN_FAILED must carry a LoginErrors value or the
                // reducer throws.
                Actions.Login.LOGIN_FAILED -> state?.copy(loginState = LoginState(false, true, action?.value as LoginErrors))
                Actions.Login.RESET_LOGIN_STATE -> state?.copy(loginState = LoginState(false, false, LoginErrors(null, null)))
                else -> state
            }
        }
    }

    /**
     * The reducer above never sets loginInProgress and loginFailed to true together.
     */
    data class LoginState(val loginInProgress: Boolean,
                          val loginFailed: Boolean,
                          val loginErrors: LoginErrors)

    data class LoginErrors(val clientIdError: String?, val passwordError: String?)
}
