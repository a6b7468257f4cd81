/*
 * Checks, under Robolectric, what the main activity's drawer items and its upgrade view start.
 * Each page item is selected through onNavigationItemSelected, and the next started activity must
 * be a view intent whose data equals the matching URL string resource. Share must start a chooser
 * that wraps a send intent carrying the share text. A click on the UpgradeView must open the
 * pricing URL. The activity is destroyed in a finally block, so a failed assertion still tears it
 * down.
 */
package com.talvivan.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.talvivan.android.R;
import com.talvivan.android.TestSupport;
import com.talvivan.android.ui.main.view.UpgradeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's links open their pages, share sends a share intent, upgrade opens pricing. */
@RunWith(RobolectricTestRunner.class)
public class DrawerLinksJobTest {

    @Test
    public void drawerItemsAndUpgradeOpenTheirPagesAndShareSends() {
        ActivityController<MainActivity> controller = TestSupport.startMain();
        MainActivity activity = controller.get();
        try {
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            // Each row pairs a drawer item id with the string resource of the URL it must open, so
            // a new link item needs only one more row.
            int[][] pages = {
                    {R.id.nav_about, R.string.url_about},
                    {R.id.nav_faq, R.string.url_faq},
                    {R.id.nav_pricing, R.string.url_pricing},
                    {R.id.nav_geolocation, R.string.url_geolocation},
                    {R.id.nav_support, R.string.url_support},
                    {R.id.nav_privacy_policy, R.string.url_privacy_policy},
                    {R.id.nav_tos, R.string.url_tos},
            };
            for (int[] page : pages) {
                activity.onNavigationItemSelected(menu.findItem(page[0]));
                // getNextStartedActivity takes the intent off the queue, so each pass sees only
                // the intent started by its own item.
                Intent opened = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(activity.getString(page[1]), opened.getDataString());
            }

            activity.onNavigationItemSelected(menu.findItem(R.id.nav_share));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send intent as its EXTRA_INTENT extra.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

            // The upgrade view is found by its type rather than by a text.
            TestSupport.findView(activity.getWindow().getDecorView(), v -> v instanceof UpgradeView).performClick();
            assertEquals(activity.getString(R.string.url_pricing),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            controller.destroy();
        }
    }
}
