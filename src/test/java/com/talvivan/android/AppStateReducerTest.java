/*
 * Checks the app's reducer. Each action type and payload is wrapped in a jedux Action and passed
 * to AppState.Reducer.reduce, and the test feeds each returned state into the next call to follow
 * the connection, server, plan and login changes. It also pins down what happens with a mistyped
 * payload, a null action and an enum type the reducer does not handle.
 */
package com.talvivan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.Server;
import com.talvivan.android.data.TimeLimit;
import com.talvivan.android.data.TimeLimitPeriod;
import com.talvivan.android.data.TrafficLimit;

import java.util.Collections;

import org.junit.Test;

import trikita.jedux.Action;

public class AppStateReducerTest {
    /**
     * JUnit builds a new test instance, and so a new reducer, for each test method.
     */
    private final AppState.Reducer reducer = new AppState.Reducer();

    /**
     * The reducer takes the action first and the state second; this helper keeps the tests in
     * state-first order.
     */
    private AppState reduce(AppState state, Enum<?> type, Object value) {
        return reducer.reduce(new Action<>(type, value), state);
    }

    @Test
    public void eachActionGroupUpdatesItsPartOfTheState() {
        Server server = new Server(1, "FI", "Finland", "Helsinki", "192.0.2.10", Collections.emptyList());
        DataPlan plan = new DataPlan("green", new TimeLimit(1L, TimeLimitPeriod.DAY, 1),
                new TrafficLimit(1, 2), Collections.emptyList());
        AppState state = AppState.Builder.build();

        // CONNECT and CONNECTED change only the connection state, and each step is checked before
        // the next one builds on it.
        state = reduce(state, Actions.Connection.CONNECT, null);
        assertEquals(AppState.ConnectionState.CONNECTING, state.getConnection());
        state = reduce(state, Actions.Connection.CONNECTED, null);
        assertEquals(AppState.ConnectionState.CONNECTED, state.getConnection());
        state = reduce(state, Actions.Server.CHANGE_SERVER, server);
        state = reduce(state, Actions.Traffic.UPDATE_PLAN_INFO, plan);
        // Comparing whole states shows that the server and plan were stored and that the login
        // state is still the builder's default, so these actions left it untouched.
        assertEquals(new AppState(server, AppState.ConnectionState.CONNECTED, plan,
                AppState.Builder.build().getLoginState()), state);
        state = reduce(state, Actions.Connection.DISCONNECT, null);
        assertEquals(AppState.ConnectionState.DISCONNECTED, state.getConnection());
        // A null server payload clears the selection rather than being ignored.
        assertNull(reduce(state, Actions.Server.CHANGE_SERVER, null).getSelectedServer());
    }

    @Test
    public void loginState() {
        AppState.LoginErrors errors = new AppState.LoginErrors("bad id", "bad password");
        AppState.LoginErrors none = new AppState.LoginErrors(null, null);
        // From the default state, PERFORM_LOGIN sets the first flag, clears the second, and leaves
        // both error fields null.
        AppState state = reduce(AppState.Builder.build(), Actions.Login.PERFORM_LOGIN, null);
        assertEquals(new AppState.LoginState(true, false, none), state.getLoginState());
        // LOGIN_FAILED swaps the flags and stores the payload's errors in the state.
        state = reduce(state, Actions.Login.LOGIN_FAILED, errors);
        assertEquals(new AppState.LoginState(false, true, errors), state.getLoginState());
        // A retry after a failure drops the earlier errors.
        assertEquals(new AppState.LoginState(true, false, none),
                reduce(state, Actions.Login.PERFORM_LOGIN, null).getLoginState());
        // RESET_LOGIN_STATE and LOGIN_FINISHED both end with both flags cleared and no errors.
        assertEquals(new AppState.LoginState(false, false, none),
                reduce(state, Actions.Login.RESET_LOGIN_STATE, null).getLoginState());
        state = reduce(reduce(state, Actions.Login.PERFORM_LOGIN, null), Actions.Login.LOGIN_FINISHED, null);
        assertEquals(new AppState.LoginState(false, false, none), state.getLoginState());
    }

    /**
     * The reducer casts the UPDATE_PLAN_INFO payload, so a String fails here instead of being
     * stored.
     */
    @Test(expected = ClassCastException.class)
    public void planUpdateWithANonPlanValueThrows() {
        reduce(AppState.Builder.build(), Actions.Traffic.UPDATE_PLAN_INFO, "not a plan");
    }

    @Test
    public void nullOrUnknownActionGivesNull() {
        AppState state = AppState.Builder.build();
        // A null action and an enum of an unrelated type both give null rather than the unchanged
        // state, so callers must handle a null result.
        assertNull(reducer.reduce(null, state));
        assertNull(reduce(state, TimeLimitPeriod.DAY, null));
    }
}
