/*
 * Tests ServerSelectActivity, both when main opens it for a result and when it is built on its
 * own. Results are handed back by hand with receiveResult. The chosen server must then be both the
 * selected server in the app state and the server saved by VpnConfigManager, and the main screen
 * must show it. Other tests cover the auto-connect extra set when Connect is tapped with no
 * server, the settings menu item, a failed plan request that ends the loading with a toast, and
 * destroying the activity before the answer arrives.
 */
package com.talvivan.android.ui.serverselect;

import static com.talvivan.android.TestSupport.findByText;
import static com.talvivan.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.talvivan.android.R;
import com.talvivan.android.TalviVanApp;
import com.talvivan.android.TestSupport;
import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.Plan;
import com.talvivan.android.data.Server;
import com.talvivan.android.ui.main.MainActivity;
import com.talvivan.android.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Choosing a server. */
@RunWith(RobolectricTestRunner.class)
public class ServerSelectJobTest {

    @Test
    public void changeServerListsThePlansServersAndReturnsTheChosenOne() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        MainActivity activity = main.get();
        // Waits until onResume's plan has arrived, so the later reference comparison sees a real
        // replacement.
        waitFor("the plan of onResume", () -> TalviVanApp.getState().getPlanInfo() instanceof DataPlan);
        Plan before = TalviVanApp.getState().getPlanInfo();

        findByText(activity.getWindow().getDecorView(), "Change server").performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ServerSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // The default passed here is true, so reading false proves the extra is present and set to
        // false.
        assertFalse(request.intent.getBooleanExtra(ServerSelectActivity.Companion.getEXTRA_SHOULD_AUTO_CONNECT(), true));

        // Only created at first, so the spinner can be checked before the list has loaded.
        ActivityController<ServerSelectActivity> select = Robolectric.buildActivity(ServerSelectActivity.class, request.intent).create();
        View spinner = select.get().findViewById(R.id.spinner);
        RecyclerView list = select.get().findViewById(R.id.rv_servers);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        select.start().postCreate(null).resume().visible();
        waitFor("the server list", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(View.GONE, spinner.getVisibility());
        // Countries by name, collapsed, with their flags.
        assertEquals("Finland|Sweden|United States|", rows(list));
        // The second row is Sweden, so its flag must be the Swedish one.
        assertEquals(R.drawable.flag_se, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.server_country_flag))
                .getDrawable()).getCreatedFromResId());

        list.getChildAt(0).performClick();
        // Expanding Finland adds its two cities, so 3 country rows plus 2 city rows give 5.
        waitFor("Finland expanded", () -> list.getChildCount() == 5);
        assertEquals("Finland|Helsinki - 198.51.100.10|Tampere - 198.51.100.20|Sweden|United States|", rows(list));

        // Index 2 is Tampere, after Finland and Helsinki.
        list.getChildAt(2).performClick();
        assertTrue(select.get().isFinishing());
        // Hands the selector's result to main by hand, with the original request intent.
        shadowOf(activity).receiveResult(request.intent, shadowOf(select.get()).getResultCode(),
                shadowOf(select.get()).getResultIntent());
        Server chosen = TalviVanApp.getState().getSelectedServer();
        assertEquals("Tampere - 198.51.100.20", chosen.getCity() + " - " + chosen.getIp());
        assertEquals(chosen, activity.getMainPresenter().getVpnConfigManager().getSavedServer());
        // Choosing a server replaces the plan info object in the app state.
        assertNotSame(before, TalviVanApp.getState().getPlanInfo());
        assertEquals("Tampere - 198.51.100.20", ((TextView) activity.findViewById(R.id.selectedServer)).getText().toString());
        select.destroy();
        main.destroy();
    }

    @Test
    public void connectWithoutServerAsksForOneAndTheMenuOpensSettings() {
        ActivityController<MainActivity> main = TestSupport.startMain();
        findByText(main.get().getWindow().getDecorView(), "Connect").performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // The default passed here is false, so reading true proves the extra was set.
        assertTrue(intent.getBooleanExtra(ServerSelectActivity.Companion.getEXTRA_SHOULD_AUTO_CONNECT(), false));

        ActivityController<ServerSelectActivity> select = Robolectric.buildActivity(ServerSelectActivity.class, intent).setup();
        RecyclerView list = select.get().findViewById(R.id.rv_servers);
        waitFor("the server list", () -> list.getChildCount() > 0);
        // The host's part: a menu for the activity to fill, then the user taps its settings item.
        Menu menu = new PopupMenu(select.get(), list).getMenu();
        select.get().onCreateOptionsMenu(menu);
        select.get().onOptionsItemSelected(menu.findItem(R.id.menu_show_settings));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(select.get()).getNextStartedActivity().getComponent().getClassName());
        select.destroy();
        main.destroy();
    }

    @Test
    public void aFailedPlanRequestEndsTheLoadingWithAMessage() {
        // The server is started so the Android ID can be set, then stopped before the activity
        // asks for the plan.
        TestSupport.startServer();
        TestSupport.setAndroidId();
        TestSupport.stopServer();
        try {
            ActivityController<ServerSelectActivity> select = Robolectric.buildActivity(ServerSelectActivity.class).setup();
            // The spinner being gone marks the end of loading.
            waitFor("the loading to end", () -> select.get().findViewById(R.id.spinner).getVisibility() == View.GONE);
            assertEquals(select.get().getString(R.string.server_list_error), ShadowToast.getTextOfLatestToast());
            // The list stays hidden when the request fails.
            assertEquals(View.GONE, select.get().findViewById(R.id.rv_servers).getVisibility());
            select.destroy();
        } finally {
            // Restarted in finally, so later tests always find the server running.
            TestSupport.startServer();
        }
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws InterruptedException {
        TestSupport.startServer();
        TestSupport.setAndroidId();
        ActivityController<ServerSelectActivity> select = Robolectric.buildActivity(ServerSelectActivity.class).create();
        // Destroyed right after create, before the plan answer can come back.
        select.destroy();
        // The pause gives the request time to be answered, so the checks below would see any late
        // answer that got through.
        Thread.sleep(1500);
        waitFor("the main looper", () -> true);
        // A visible spinner and no adapter show that the answer never reached the views.
        assertEquals(View.VISIBLE, select.get().findViewById(R.id.spinner).getVisibility());
        assertNull(((RecyclerView) select.get().findViewById(R.id.rv_servers)).getAdapter());
    }

    /**
     * City rows are plain TextViews, while country rows hold their name in a child view. Each text
     * is followed by a bar, so three collapsed countries give "Finland|Sweden|United States|".
     */
    private static String rows(RecyclerView list) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.server_country_name);
            texts.append(text.getText()).append('|');
        }
        return texts.toString();
    }
}
