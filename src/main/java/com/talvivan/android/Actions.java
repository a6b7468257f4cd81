/*
 * Groups the action types that can be dispatched to update the store, as one enum per area:
 * server, login, connection and traffic.
 */
package com.talvivan.android;

/**
 * App actions allowing to update Store State
 *
 */
@SuppressWarnings("unused")
public final class Actions {

    public enum Server {
        CHANGE_SERVER;
    }

    public enum Login {
      PERFORM_LOGIN, LOGIN_FINISHED, LOGIN_FAILED, RESET_LOGIN_STATE;
    }

    public enum Connection {
        CONNECT, DISCONNECT, CONNECTED;
    }

    public enum Traffic {
        UPDATE_PLAN_INFO;
    }

}
