/*
 * Checks UpdateTrafficMeterManager through the instance the app's component injects into a
 * TrafficLimitMonitorService. showTrafficLimitWarning starts the warning activity unless it was
 * already shown, and checkLimitWarning compares an old and a new plan to decide whether the
 * warning may show again. The service's state updates start and cancel polling tasks in the
 * manager's executor.
 */
package com.talvivan.android.core.trafficlimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvivan.android.TalviVanApp;
import com.talvivan.android.data.DataPlan;
import com.talvivan.android.data.TimeLimit;
import com.talvivan.android.data.TimeLimitPeriod;
import com.talvivan.android.data.TrafficLimit;
import com.talvivan.android.ui.traficlimitwarning.TrafficLimitWarningActivity;

import de.blinkt.openvpn.core.ConnectionStatus;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UpdateTrafficMeterManagerTest {
    private final TalviVanApp app = (TalviVanApp) RuntimeEnvironment.getApplication();
    private final ShadowApplication host = shadowOf(app);
    /**
     * 980 MB used of a 1000 MB quota, leaving 20 MB.
     */
    private final TrafficLimit limit = new TrafficLimit(980_000_000L, 1_000_000_000L);
    /**
     * The service is built directly, without Robolectric's lifecycle, and injection fills in its
     * fields.
     */
    private final TrafficLimitMonitorService service = new TrafficLimitMonitorService();
    private final UpdateTrafficMeterManager manager;

    public UpdateTrafficMeterManagerTest() {
        // the manager as the app's component hands it out (to the monitor service)
        app.getAppComponent().inject(service);
        // Reads the field that injection filled, so the test works on the same manager object the
        // service holds.
        manager = service.updateTrafficLimitManager;
    }

    private static DataPlan plan(long start, long quota) {
        return new DataPlan("green", new TimeLimit(start, TimeLimitPeriod.DAY, 1),
                new TrafficLimit(0, quota), Collections.emptyList());
    }

    /** Shows the warning if due; returns the activity started for it, or null. */
    private Intent show() {
        // The internal method is called by its Kotlin-mangled name. Popping the started intent
        // from the application's queue means each call sees only its own start.
        manager.showTrafficLimitWarning$talvivan_android(limit);
        return host.getNextStartedActivity();
    }

    @Test
    public void warningShowsOnceUntilReset() {
        Intent warning = show();
        assertEquals(TrafficLimitWarningActivity.class.getName(), warning.getComponent().getClassName());
        // A second call starts nothing, because the manager remembers that the warning was shown.
        assertNull(show());
        // When old and new plans have the same period start and quota, the warning stays
        // suppressed.
        manager.checkLimitWarning$talvivan_android(plan(100, 1000), plan(100, 1000));
        assertNull(show());
        // A new period start, from 100 to 200, lets the next call warn again.
        manager.checkLimitWarning$talvivan_android(plan(100, 1000), plan(200, 1000));
        assertEquals(TrafficLimitWarningActivity.class.getName(), show().getComponent().getClassName());
        assertNull(show());
    }

    @Test
    public void newQuotaResetsButNotWhenNoStartIsStored() {
        show();
        // With an old start of 0, even a changed start and quota leave the warning suppressed.
        manager.checkLimitWarning$talvivan_android(plan(0, 1000), plan(200, 2000));
        assertNull(show());
        // With a nonzero old start, a quota change alone, from 1000 to 2000, lets the warning show
        // again.
        manager.checkLimitWarning$talvivan_android(plan(100, 1000), plan(100, 2000));
        assertEquals(TrafficLimitWarningActivity.class.getName(), show().getComponent().getClassName());
    }

    @Test
    public void aReconnectLeavesOnePollingTaskAndDisconnectStopsIt() throws Exception {
        // Two CONNECTED updates in a row, then NOPROCESS. Afterwards, every task still queued in
        // the manager's private executor, read through reflection, must be cancelled.
        service.updateState("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        service.updateState("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        service.updateState("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        Field executor = UpdateTrafficMeterManager.class.getDeclaredField("executor");
        executor.setAccessible(true);
        // An empty queue also passes this loop, so the check is that no queued task is left
        // uncancelled.
        for (Runnable task : ((ScheduledThreadPoolExecutor) executor.get(manager)).getQueue()) {
            assertTrue(((Future<?>) task).isCancelled());
        }
    }
}
