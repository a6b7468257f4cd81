/*
 * Exercises connecting and disconnecting from the main screen under Robolectric. Robolectric
 * neither starts services nor delivers activity results, so the test takes each started intent
 * from the shadow application or activity. It then builds the traffic monitor, OpenVPNService and
 * DisconnectVPN by hand, in the order the app launches them. A VpnStatus state listener records
 * what the screen shows at each reported level, and the shared connection state and the monitor's
 * update task are checked as the VPN comes up and goes down. The second test declines the VPN
 * permission and checks that no VPN service starts.
 */
package com.talvivan.android.ui.main;

import static com.talvivan.android.TestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talvivan.android.AppState;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.core.trafficlimit.TrafficLimitMonitorService;

import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Connect, then disconnect; a declined VPN permission leaves the app disconnected. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobTest {
    /**
     * The application's shadow collects services started from any component, so service intents
     * are read from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void connectThenDisconnect() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        View screen = main.get().getWindow().getDecorView();
        TestSupport.selectServer(main.get(), "Stockholm");
        findByText(screen, "Connect").performClick();

        // Stockholm has no udp 5000 (the default setting): the factory falls back to its udp port.
        Connection connection = main.get().getMainPresenter().getVpnConfigManager().getVpnProfile().mConnections[0];
        assertEquals("192.0.2.30:1194 udp=true", connection.mServerName + ":" + connection.mServerPort + " udp=" + connection.mUseUdp);
        // The traffic monitor is started as soon as Connect is tapped, before the permission is
        // answered.
        Intent monitorIntent = shadowOf(app).getNextStartedService();
        assertEquals(TrafficLimitMonitorService.class.getName(), monitorIntent.getComponent().getClassName());
        // startCommand(0, 1) delivers the start intent with no flags and start id 1.
        ServiceController<TrafficLimitMonitorService> monitor =
                Robolectric.buildService(TrafficLimitMonitorService.class, monitorIntent).create().startCommand(0, 1);
        // What the screen shows when the VPN reports a state (registered after the app's monitor).
        List<String> seen = new ArrayList<>();
        // Each entry joins the level with three booleans: connecting label shown, Abort shown,
        // connected label shown. For example, "LEVEL_START truetruefalse" means connecting with
        // Abort available and not yet connected.
        VpnStatus.StateListener watcher = (state, log, res, level) -> seen.add(level + " " + (findByText(screen, "Connecting…") != null)
                + (findByText(screen, "Abort") != null) + (findByText(screen, "Connected to Sweden") != null));
        // Added after the app's own listener, so each entry sees the screen after the app has
        // reacted to that state.
        VpnStatus.addStateListener(watcher);
        // The VPN permission prompt (Robolectric's VpnService.prepare gives one): the user accepts.
        shadowOf(main.get()).receiveResult(shadowOf(main.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Both states have been reported by the time startCommand returns, as the next assertion
        // shows.
        ServiceController<OpenVPNService> vpn =
                Robolectric.buildService(OpenVPNService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals("[LEVEL_START truetruefalse, LEVEL_CONNECTED falsefalsetrue]", seen.toString());
        assertEquals(AppState.ConnectionState.CONNECTED, TalviVanApp.getState().getConnection());
        // Reads the monitor's private update task by reflection; it must be running while the VPN
        // is connected.
        Future<?> updates = ReflectionHelpers.getField(monitor.get().getUpdateTrafficLimitManager(), "updateTask");
        assertFalse(updates.isCancelled());

        findByText(screen, "Disconnect").performClick();
        ActivityController<DisconnectVPN> disconnect =
                Robolectric.buildActivity(DisconnectVPN.class, shadowOf(main.get()).getNextStartedActivity()).create();
        assertEquals(AppState.ConnectionState.DISCONNECTED, TalviVanApp.getState().getConnection());
        // Disconnecting cancels the periodic update and makes the monitor stop itself.
        assertTrue(updates.isCancelled());
        assertTrue(shadowOf(monitor.get()).isStoppedBySelf());
        assertNotNull(findByText(screen, "Disconnected"));
        assertTrue(findByText(screen, "Connect").isEnabled());
        // The listener is registered through a static VpnStatus method, so it is removed here to
        // keep it from outliving this test.
        VpnStatus.removeStateListener(watcher);
        disconnect.destroy();
        vpn.destroy();
        monitor.destroy();
        main.destroy();
    }

    @Test
    public void declinedPermissionLeavesDisconnected() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        View screen = main.get().getWindow().getDecorView();
        TestSupport.selectServer(main.get(), "Helsinki");
        findByText(screen, "Connect").performClick();
        // Here too the monitor starts on Connect, before any answer to the permission prompt.
        assertEquals(TrafficLimitMonitorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(main.get()).receiveResult(shadowOf(main.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // With the permission refused, nothing else is started, so OpenVPNService never runs.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(AppState.ConnectionState.DISCONNECTED, TalviVanApp.getState().getConnection());
        assertNotNull(findByText(screen, "Disconnected"));
        assertTrue(findByText(screen, "Connect").isEnabled());
        main.destroy();
    }
}
