/*
 * Drives the whole app under Robolectric. MainActivity starts against the API server on port
 * 19333, a login switches the plan, and the test checks the meter text on the shown views, the
 * warning activity and a later refresh through the state in TalviVanApp. The second test goes
 * through a connect: the monitor and VPN services the app starts are built by hand, and the VPN
 * binder is registered for the bind intent. With only port 19334 serving, a refresh must then get
 * the plan through the gateway. Each test destroys the controllers it built.
 */
package com.talvivan.android.core.trafficlimit;

import static com.talvivan.android.TestSupport.findByText;
import static com.talvivan.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.data.Plan;
import com.talvivan.android.ui.login.LoginActivity;
import com.talvivan.android.ui.main.MainActivity;
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity;
import com.talvivan.standin.ApiStandInServer;

import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The traffic meter follows the plan; near the quota the warning shows once. */
@RunWith(RobolectricTestRunner.class)
public class TrafficMeterJobTest {

    @Test
    public void meterShowsThePlanAndWarnsOnceNearTheQuota() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        View screen = main.get().getWindow().getDecorView();
        // The meter text is waited for rather than read at once, because the plan can arrive after
        // startMain returns.
        waitFor("the free plan's meter", () -> findByText(screen, "650.0 MB of 1.0 GB left") != null);

        // Log in as the olivine account (220 MB of 50 GB left, under the paid threshold).
        NavigationView drawer = main.get().findViewById(R.id.nav_view);
        // Choosing the login item starts LoginActivity for a result. Robolectric only records that
        // intent, so the test builds the activity itself from it.
        main.get().onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_login));
        Intent loginRequest = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, loginRequest).setup();
        ((EditText) login.get().findViewById(R.id.inputClientId)).setText("client20250001");
        ((EditText) login.get().findViewById(R.id.inputPassword)).setText("olivine1");
        // The activity finishing marks the end of the login work started by the click.
        findByText(login.get().getWindow().getDecorView(), "Log in").performClick();
        waitFor("the login", () -> login.get().isFinishing());
        // Robolectric does not deliver activity results, so the login's result code and intent are
        // handed back to MainActivity by hand. Only then does the olivine plan arrive.
        shadowOf(main.get()).receiveResult(loginRequest, shadowOf(login.get()).getResultCode(),
                shadowOf(login.get()).getResultIntent());
        waitFor("the olivine plan", () -> "olivine".equals(TalviVanApp.getState().getPlanInfo().getName()));
        assertNotNull(findByText(screen, "220.0 MB of 50.0 GB left"));

        Application app = RuntimeEnvironment.getApplication();
        // The warning is started from the application, so it is read from the application's
        // shadow. Clearing the queue means the later null check can only see a new start.
        Intent warning = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        assertEquals(TrafficLimitWarningActivity.class.getName(), warning.getComponent().getClassName());
        // Building the warning activity shows its dialog, and the message is read from the latest
        // AlertDialog.
        ActivityController<TrafficLimitWarningActivity> dialog =
                Robolectric.buildActivity(TrafficLimitWarningActivity.class, warning).setup();
        assertEquals("Only 220.0 MB of your 50.0 GB traffic is left until the next reset. Upgrade your plan for more traffic.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The next refresh (back on the main screen) brings the same period and quota: no second warning.
        Plan shown = TalviVanApp.getState().getPlanInfo();
        // Pausing and resuming MainActivity brings a refresh. Waiting for a different Plan object
        // makes sure that refresh has landed before the test checks that no second warning
        // started.
        main.pause().resume();
        waitFor("the next plan", () -> TalviVanApp.getState().getPlanInfo() != shown);
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.destroy();
        login.destroy();
        main.destroy();
    }

    @Test
    public void whenConnectedThePlanComesThroughTheGateway() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        MainActivity activity = main.get();
        Application app = RuntimeEnvironment.getApplication();
        // Picks Helsinki from the current plan's servers and feeds it back as the server screen's
        // result.
        TestSupport.selectServer(activity, "Helsinki");
        findByText(activity.getWindow().getDecorView(), "Connect").performClick();
        // Answers the activity that Connect starts for a result with RESULT_OK and no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The app's started services are read in order: the monitor first, then the VPN service.
        // Each one is created and given a start command by hand.
        ServiceController<TrafficLimitMonitorService> monitor = Robolectric
                .buildService(TrafficLimitMonitorService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ServiceController<OpenVPNService> vpn = Robolectric
                .buildService(OpenVPNService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        // The host's part of binding: the app binds the running engine and gets its LocalBinder.
        Intent bind = new Intent(app, OpenVPNService.class).setAction("de.blinkt.openvpn.START_SERVICE");
        // Registering the VPN service's binder for this intent lets the app's bind succeed under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, OpenVPNService.class), vpn.get().onBind(bind));
        // Only the gateway (127.0.0.1:19334) answers now, so the plan can only come from there.
        TestSupport.stopServer();
        ApiStandInServer gateway = ApiStandInServer.start(19334);
        try {
            Plan before = TalviVanApp.getState().getPlanInfo();
            main.pause().resume();
            waitFor("the plan through the gateway", () -> TalviVanApp.getState().getPlanInfo() != before);
            // Exactly one bound connection shows that the app's bind went through the registered
            // binder during the refresh.
            assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        } finally {
            // Teardown runs in finally, so a failed wait still stops the gateway server and the
            // services.
            gateway.stop();
            // Disconnect, so the monitor stops its every-minute updates.
            findByText(activity.getWindow().getDecorView(), "Disconnect").performClick();
            // Disconnect starts DisconnectVPN, which the test builds from the recorded intent and
            // destroys right away.
            Robolectric.buildActivity(DisconnectVPN.class, shadowOf(activity).getNextStartedActivity()).create().destroy();
            vpn.destroy();
            monitor.destroy();
            main.destroy();
        }
    }
}
