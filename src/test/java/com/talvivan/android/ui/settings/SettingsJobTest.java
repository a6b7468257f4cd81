package com.talvivan.android.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.support.design.widget.NavigationView;
import android.widget.ListView;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.data.Server;
import com.talvivan.android.ui.main.MainActivity;

import de.blinkt.openvpn.core.Connection;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drawer "settings" → protocol and port lists from the plan's servers → Connect uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void preferredProtocolAndPortAreOfferedAndUsed() {
        ActivityController<MainActivity> mainController = TestSupport.startMain();
        MainActivity main = mainController.get();
        // Free plan: Helsinki udp 5000/1194 tcp 443, Tampere udp 5000 tcp 443/80,
        // Stockholm udp 1194 tcp 443, New York udp 5000 tcp 80.
        TestSupport.waitFor("the plan", () -> !TalviVanApp.getState().getPlanInfo().getServers().isEmpty());

        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_settings));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        TestSupport.waitFor("the settings list", () -> list(settings) != null && list(settings).getCount() == 2);
        SettingsFragment fragment = (SettingsFragment) settings.get().getFragmentManager()
                .findFragmentById(R.id.settings_container);
        ListPreference protocol = (ListPreference) fragment.findPreference("preferred_protocol");
        ListPreference port = (ListPreference) fragment.findPreference("preferred_port");

        // First run: UDP and its first port.
        assertArrayEquals(new CharSequence[] {"UDP", "TCP"}, protocol.getEntries());
        assertEquals("UDP", protocol.getValue());
        assertArrayEquals(new CharSequence[] {"1194", "5000"}, port.getEntries());
        assertEquals("1194", port.getValue());

        // The user picks TCP: the ports are refilled and the first one selected; then picks port 80.
        choose(settings, 0, "TCP");
        assertArrayEquals(new CharSequence[] {"443", "80"}, port.getEntries());
        assertEquals("443", port.getValue());
        choose(settings, 1, "80");
        assertEquals("80", port.getValue());
        settings.pause().stop().destroy();

        // Connect to Tampere uses tcp 80 (neither the default udp 5000 nor Tampere's first tcp port).
        Server tampere = TalviVanApp.getState().getPlanInfo().getServers().get(1);
        assertEquals("Tampere", tampere.getCity());
        main.getMainPresenter().onServerChanged(tampere);
        TestSupport.findByText(main.getWindow().getDecorView(), "Connect").performClick();
        Connection connection = main.getMainPresenter().getVpnConfigManager().getVpnProfile().mConnections[0];
        assertEquals("198.51.100.20", connection.mServerName);
        assertEquals("80", connection.mServerPort);
        assertFalse(connection.mUseUdp);
        mainController.pause().stop().destroy();
    }

    private static ListView list(ActivityController<SettingsActivity> settings) {
        return (ListView) settings.get().findViewById(android.R.id.list);
    }

    /** Taps the preference at the position, then the item with the text in its dialog. */
    private static void choose(ActivityController<SettingsActivity> settings, int position, String item) {
        list(settings).performItemClick(null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        dialog.getListView().performItemClick(null, index, index);
        // The preference dismisses its dialog (storing the choice) through a post on the dialog's
        // window, which Robolectric never attaches: do that dismiss here.
        dialog.dismiss();
        TestSupport.waitFor("the choice", () -> true);
    }
}
