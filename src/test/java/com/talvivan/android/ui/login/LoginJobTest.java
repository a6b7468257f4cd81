/*
 * Drives the whole login flow under Robolectric. It starts from the main screen's drawer, then
 * checks LoginActivity's field checks, a refused login, the password reset page and a successful
 * login, and finally hands the result back to main. Each step relies on the state the one before
 * it left. That state is the shared TalviVanApp state and the VpnConfigManager held by the main
 * presenter, whose stored client ID must change only after the successful login. The helpers open
 * the login screen, find text, type into fields and read a field's error.
 */
package com.talvivan.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Drawer "login" → LoginActivity → config of the account stored → main shows its plan. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void logsInFromTheDrawer() {
        ActivityController<MainActivity> mainController = TestSupport.startMain();
        MainActivity main = mainController.get();
        VpnConfigManager config = main.getMainPresenter().getVpnConfigManager();
        // The client ID stored before any login is the reference value that every failed attempt
        // must leave untouched.
        String ownId = config.getStoredClientId();
        // Waits for the plan to be shown, so the plan info has servers before the first one is
        // picked.
        TestSupport.waitFor("the free plan", () -> shows(main, "green"));
        // Selects a server now, so the checks after the successful login can show that the login
        // clears both the saved and the selected server.
        main.getMainPresenter().onServerChanged(TalviVanApp.getState().getPlanInfo().getServers().get(0));

        ActivityController<LoginActivity> first = openLogin(main);
        LoginActivity login = first.get();
        View root = login.getWindow().getDecorView();
        assertTrue(shows(login, "Client ID on this device: " + ownId));
        View button = TestSupport.findByText(root, "Log in");
        // The button stays disabled until both fields hold text: it is still off after only the
        // client ID, and turns on once a password is typed.
        assertFalse(button.isEnabled());
        type(login, R.id.inputClientId, "client123");
        assertFalse(button.isEnabled());
        type(login, R.id.inputPassword, "secret");
        assertTrue(button.isEnabled());

        // A malformed client id: error under that field only, no request (no PERFORM_LOGIN).
        button.performClick();
        // "client123" has three digits instead of eight, so the check fails on the device and only
        // the client ID field gets an error.
        assertEquals("A client ID is \"client\" followed by 8 digits", error(login, R.id.inputClientId));
        assertNull(error(login, R.id.inputPassword));
        // No login in progress and an unchanged stored ID together show that no request was sent.
        assertFalse(TalviVanApp.getState().getLoginState().getLoginInProgress());
        assertEquals(ownId, config.getStoredClientId());

        // Wrong credentials: the stand-in refuses them, both fields show an error.
        type(login, R.id.inputClientId, "client20250002");
        button.performClick();
        // The button is disabled while the request is running.
        assertFalse(button.isEnabled());
        // Waits for the password error, because that error appears only once the refusal comes
        // back.
        TestSupport.waitFor("the login failure", () -> error(login, R.id.inputPassword) != null);
        assertEquals("Check your client ID", error(login, R.id.inputClientId));
        assertEquals("Check your password", error(login, R.id.inputPassword));
        assertEquals(ownId, config.getStoredClientId());

        TestSupport.findByText(root, "Forgot password?").performClick();
        // The reset page opens as a view intent; the session extra shows it was built as a Custom
        // Tabs intent.
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://vpn.example/panel/passwordreset/index.php", page.getDataString());
        assertTrue(page.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // Back resets the login state: the next login screen shows no errors.
        login.onBackPressed();
        // onBackPressed alone does not run the lifecycle, so the controller finishes the first
        // screen before a new one is opened.
        first.pause().stop().destroy();
        ActivityController<LoginActivity> second = openLogin(main);
        LoginActivity login2 = second.get();
        assertNull(error(login2, R.id.inputClientId));

        type(login2, R.id.inputClientId, "client20250002");
        type(login2, R.id.inputPassword, "malachite2");
        TestSupport.findByText(login2.getWindow().getDecorView(), "Log in").performClick();
        // The activity finishes by itself once the login has succeeded.
        TestSupport.waitFor("the login", login2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login2).getResultCode());
        assertEquals("client20250002", config.getStoredClientId());
        // The stored profile now points at the server from this account's configuration.
        assertEquals("203.0.113.40", config.getVpnProfile().mConnections[0].mServerName);
        assertNull(config.getSavedServer());
        assertNull(TalviVanApp.getState().getSelectedServer());
        assertFalse(TalviVanApp.getState().getLoginState().getLoginFailed());

        // Handed back to main, which refreshes the meter: the account's plan shows.
        shadowOf(main).receiveResult(second.getIntent(), Activity.RESULT_OK, shadowOf(login2).getResultIntent());
        TestSupport.waitFor("the account's plan", () -> shows(main, "malachite"));
        second.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    /**
     * Picks the drawer's login item and checks that main started LoginActivity for a result with
     * its request code. The activity is then built from that same intent, so its later result can
     * be matched to the request.
     */
    private static ActivityController<LoginActivity> openLogin(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_login));
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(LoginActivity.Companion.getLOGIN_REQUEST_CODE(), started.requestCode);
        return Robolectric.buildActivity(LoginActivity.class, started.intent).setup();
    }

    private static boolean shows(Activity activity, String text) {
        // True when TestSupport finds a view with this text anywhere under the window's decor
        // view.
        return TestSupport.findByText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * setText replaces the whole field, so typing into a field again overwrites it instead of
     * appending.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Walks up from the EditText to the enclosing TextInputLayout, which owns the error text. The
     * field must sit inside one, or the walk runs past the view tree. Returns null when no error
     * is shown.
     */
    private static String error(Activity activity, int id) {
        View v = activity.findViewById(id);
        while (!(v instanceof TextInputLayout)) {
            v = (View) v.getParent();
        }
        CharSequence error = ((TextInputLayout) v).getError();
        return error == null ? null : error.toString();
    }
}
