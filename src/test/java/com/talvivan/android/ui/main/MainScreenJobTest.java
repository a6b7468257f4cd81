/*
 * Puts the main screen through a series of app states and checks what it shows, then recreates it
 * in landscape. States arrive as jedux actions sent through TalviVanApp.dispatch, or through the
 * main presenter. The helper that finds text returns the first visible TextView whose whole text
 * matches a regular expression. assertStatus checks the status label, the colour of the state
 * word, the spinner, the flag, and the Change server view's enabled state and alpha in one call.
 * The activity field is reassigned after the screen is recreated, so every helper reads the
 * current screen.
 */
package com.talvivan.android.ui.main;

import static com.talvivan.android.TestSupport.findView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talvivan.android.Actions;
import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.data.EmptyPlan;
import com.talvivan.android.ui.main.view.ChangeServerView;
import com.talvivan.android.ui.main.view.StatusView;
import com.talvivan.android.ui.main.view.UpgradeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import trikita.jedux.Action;

/** The main screen renders the connection state, the plan and the selected server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    /**
     * Read by every helper, so it must be reassigned whenever the activity is recreated.
     */
    private MainActivity activity;

    @Test
    public void mainScreenShowsTheStateInPortraitAndLandscape() {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        activity = controller.get();
        try {
            // The free plan as the stand-in server sends it (1 GB a day, 350 MB used).
            TestSupport.waitFor("the free plan", () -> text("green") != null);
            // The plan name is drawn in the plan's own colour.
            assertEquals(color(R.color.plan_green), text("green").getCurrentTextColor());
            assertEquals(color(R.color.black), text("650.0 MB of 1.0 GB left").getCurrentTextColor());
            // The helper takes regular expressions, so digits that change over time are matched
            // with \d+.
            assertNotNull(text("Traffic resets in \\d+ h \\d+ min"));
            // The free plan shows no end date.
            assertNull(text("Plan valid until .+"));
            assertNotNull(text("Upgrade for more traffic"));
            assertNotNull(text("No server selected"));

            // The first server of the free plan is Helsinki, which the checks below expect.
            activity.mainPresenter.onServerChanged(TalviVanApp.getState().getPlanInfo().getServers().get(0));
            assertStatus("You are not connected", "Disconnected", R.color.red500, false, false);
            assertNotNull(text("Helsinki - 198.51.100.10"));
            TalviVanApp.dispatch(new Action<>(Actions.Connection.CONNECT));
            // While connecting, the spinner shows and the flag is hidden.
            assertStatus("You are not connected", "Connecting…", R.color.black, true, false);
            TalviVanApp.dispatch(new Action<>(Actions.Connection.CONNECTED));
            // Once connected, the flag shows and the label names the server's country.
            assertStatus("Connected to Finland", "Connected", R.color.primary, false, true);
            // Back to disconnected: while connected the meter would ask the VPN service's gateway.
            TalviVanApp.dispatch(new Action<>(Actions.Connection.DISCONNECT));

            // An EmptyPlan makes the meter show its waiting text.
            TalviVanApp.dispatch(new Action<>(Actions.Traffic.UPDATE_PLAN_INFO, new EmptyPlan()));
            assertNotNull(text("Please wait…"));

            // Paid plans of the stand-in's accounts: logged in through the app's config client.
            login("client20250003", "emerald3");
            TestSupport.waitFor("the unlimited plan", () -> text("Unlimited traffic") != null);
            login("client20250004", "jadeite4");
            TestSupport.waitFor("the paid plan", () -> text("jadeite") != null);
            assertEquals(color(R.color.plan_jadeite), text("jadeite").getCurrentTextColor());
            // The traffic line turns red once the limit is exceeded.
            assertEquals(color(R.color.red500), text("Traffic limit exceeded").getCurrentTextColor());
            assertNotNull(text("Traffic resets in \\d+ days \\d+ h"));
            assertNotNull(text("Plan valid until .+"));
            assertNotNull(text("Extend or upgrade your plan"));

            // Adding the landscape qualifier makes recreate build the activity from its landscape
            // layout.
            RuntimeEnvironment.setQualifiers("+land");
            activity = controller.recreate().get();
            // Waits for the recreated activity to render its status.
            TestSupport.waitFor("the landscape screen", () -> text("Disconnected") != null);
            assertNotNull(text("Plan valid until .+"));
            assertNotNull(text("Helsinki - 198.51.100.10"));
            // Landscape puts the server, plan end and upgrade in one bottom row.
            assertSame(view(ChangeServerView.class).getParent(), view(UpgradeView.class).getParent());
        } finally {
            controller.destroy();
        }
    }

    /**
     * Fetches the account's configuration through the presenter's config client, blocking until it
     * arrives, stores it, then refreshes the meter.
     */
    private void login(String clientId, String password) {
        MainPresenter presenter = activity.mainPresenter;
        presenter.getVpnConfigManager().storeConfig(
                presenter.getTalviVanConfigClient().getConfig(clientId, password, false).toBlocking().single());
        presenter.refreshTrafficMeter();
    }

    /**
     * Change server is enabled and fully opaque only when neither spinner nor flag shows;
     * otherwise it is disabled at 0.4 alpha. For example, while connecting the spinner shows, so
     * the view is disabled at 0.4. The flag image must be the Finnish flag even while it is
     * hidden.
     */
    private void assertStatus(String label, String word, int colorRes, boolean spinner, boolean flag) {
        View status = view(StatusView.class);
        assertNotNull(text(label));
        assertEquals(color(colorRes), text(word).getCurrentTextColor());
        assertEquals(spinner, findView(status, v -> v instanceof SpinKitView).getVisibility() == View.VISIBLE);
        ImageView flagView = (ImageView) findView(status, v -> v instanceof ImageView);
        assertEquals(flag, flagView.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.flag_fi, shadowOf(flagView.getDrawable()).getCreatedFromResId());
        View changeServer = view(ChangeServerView.class);
        assertEquals(!flag && !spinner, changeServer.isEnabled());
        assertEquals(!flag && !spinner ? 1f : 0.4f, changeServer.getAlpha(), 0.01f);
    }

    private TextView text(String regex) {
        // String.matches needs the whole text to match, and hidden views are skipped.
        return (TextView) findView(activity.getWindow().getDecorView(), v -> v instanceof TextView
                && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().matches(regex));
    }

    private View view(Class<? extends View> cls) {
        // Returns the first view under the decor view that is an instance of the given class.
        return findView(activity.getWindow().getDecorView(), cls::isInstance);
    }

    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }
}
