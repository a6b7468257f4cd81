/*
 * Covers fetching the VPN configuration at start-up. The first test checks that the first start
 * stores a profile and a client ID and leaves no dialog showing. It also checks that a second
 * start creates no fetch dialog and restores a server saved through VpnConfigManager into the app
 * state. The second test makes the config server unreachable and swaps RxJava's computation
 * scheduler for a TestScheduler, so retry delays pass without real waiting. Once the progress
 * dialog closes, an error dialog with support links must show, and its OK button must finish the
 * activity.
 */
package com.talvivan.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.data.Server;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The VPN configuration is fetched on the first run only; a failed fetch ends the screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobTest {

    @Test
    public void firstStartStoresTheConfigLaterStartsFetchNothingAndGetTheSavedServer() {
        ActivityController<MainActivity> first = TestSupport.startMain();
        MainActivity activity = first.get();
        // On the first start the progress dialog exists but has been dismissed once the
        // configuration was stored.
        assertFalse(activity.getRetrievingConfigDialog().isShowing());
        // The first profile in ProfileManager is the one the first start stored.
        VpnProfile profile = ProfileManager.getInstance(activity).getProfiles().iterator().next();
        assertEquals("198.51.100.10", profile.mConnections[0].mServerName);
        assertEquals("5000", profile.mConnections[0].mServerPort);
        VpnConfigManager configManager = activity.mainPresenter.getVpnConfigManager();
        // The stored ID has the same shape the login validator accepts: "client" and eight digits.
        assertTrue(configManager.getStoredClientId().matches("client\\d{8}"));

        // A server saved by an earlier run (here: the free plan's first one, as the meter got it).
        TestSupport.waitFor("the plan", () -> !TalviVanApp.getState().getPlanInfo().getServers().isEmpty());
        Server saved = TalviVanApp.getState().getPlanInfo().getServers().get(0);
        // Saving a server does not select it in the running app; only the next start reads it
        // back.
        configManager.saveServer(saved);
        assertNull(TalviVanApp.getState().getSelectedServer());
        first.destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog is null rather than hidden, because a start that fetches nothing never
        // creates it.
        assertNull(second.get().getRetrievingConfigDialog());
        assertEquals(saved, TalviVanApp.getState().getSelectedServer());
        second.destroy();
    }

    @Test
    public void unreachableServerShowsTheErrorWithLinksAfterTheRetriesAndOkCloses() {
        // Started and then stopped, so nothing answers when this start fetches the configuration.
        TestSupport.startServer();
        TestSupport.stopServer();
        TestScheduler scheduler = new TestScheduler();
        // Every request for the computation scheduler now gets the test scheduler, whose delays
        // run only when its clock is moved forward.
        RxJavaHooks.setOnComputationScheduler(s -> scheduler);
        ActivityController<MainActivity> controller = null;
        try {
            TestSupport.setAndroidId();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            assertTrue(activity.getRetrievingConfigDialog().isShowing());
            // Each poll moves the virtual clock forward 30 seconds until the retries give up and
            // the progress dialog closes.
            TestSupport.waitFor("the retries", () -> {
                scheduler.advanceTimeBy(30, TimeUnit.SECONDS);
                return !activity.getRetrievingConfigDialog().isShowing();
            });
            AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog must be a new error dialog, not the progress dialog.
            assertNotSame(activity.getRetrievingConfigDialog(), error);
            assertTrue(error.isShowing());
            TextView message = error.findViewById(android.R.id.message);
            // LinkMovementMethod is what makes the message's links clickable.
            assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
            List<String> links = new ArrayList<>();
            // Collects the URL of every URLSpan in the message text.
            for (URLSpan span : ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class)) {
                links.add(span.getURL());
            }
            assertTrue(links.toString(), links.contains("https://vpn.example/support"));
            assertTrue(links.toString(), links.contains("mailto:support@vpn.example"));

            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor("the activity to finish", activity::isFinishing);
        } finally {
            // Runs in finally, so the scheduler hook and the stopped server never carry over into
            // later tests.
            RxJavaHooks.reset();
            TestSupport.startServer();
            if (controller != null) {
                controller.destroy();
            }
        }
    }
}
