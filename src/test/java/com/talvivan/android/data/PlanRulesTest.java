/*
 * Checks the plan rules shown to the user: the traffic limit text and percentage, the low-traffic
 * warning thresholds by plan name, the reset and end dates of time limits, and the next-reset
 * text. Joda's default zone is set to UTC before each test and the clock is fixed where "now"
 * matters. Both are restored afterwards.
 */
package com.talvivan.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvivan.android.R;

import java.util.Collections;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlanRulesTest {
    private static final long MB = 1_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private DateTimeZone zone;

    @Before
    public void utc() {
        // Saves the previous default zone so that restore can put it back.
        zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.UTC);
    }

    @After
    public void restore() {
        // Returns Joda's clock to system time after formattedNextReset fixed it.
        DateTimeUtils.setCurrentMillisSystem();
        DateTimeZone.setDefault(zone);
    }

    private static DataPlan plan(String name, TimeLimit time, long used, long quota) {
        return new DataPlan(name, time, new TrafficLimit(used, quota), Collections.emptyList());
    }

    private static DataPlan plan(String name, long left) {
        // A monthly plan with a 1000 MB quota and the given amount left; for example, 20 MB left
        // means 980 MB used.
        return plan(name, new TimeLimit(1L, TimeLimitPeriod.MONTH, 1), 1000 * MB - left, 1000 * MB);
    }

    private static long seconds(String date) {
        // TimeLimit takes its start in seconds, so the parsed milliseconds are divided by 1000.
        return DateTime.parse(date).getMillis() / 1000;
    }

    @Test
    public void trafficLimitStates() {
        TrafficLimit placeholder = TrafficLimit.Companion.emptyObject();
        // The emptyObject limit reads as the please-wait text and is not over its limit.
        assertEquals(context.getString(R.string.please_wait), placeholder.getFormattedTrafficLimit(context));
        assertFalse(placeholder.isLimitExceeded());

        // A quota of 0 means unlimited: it is never exceeded and shows 0 percent, however much is
        // used.
        TrafficLimit unlimited = new TrafficLimit(73_400 * MB, 0);
        assertEquals(context.getString(R.string.format_traffic_limit_unlimited), unlimited.getFormattedTrafficLimit(context));
        assertFalse(unlimited.isLimitExceeded());
        assertEquals(0, unlimited.getUsedTrafficPercentage());

        // Using exactly the quota already counts as exceeded.
        TrafficLimit usedUp = new TrafficLimit(20_000 * MB, 20_000 * MB);
        assertTrue(usedUp.isLimitExceeded());
        assertEquals(context.getString(R.string.format_traffic_limit_exceeded), usedUp.getFormattedTrafficLimit(context));

        TrafficLimit free = new TrafficLimit(350 * MB, 1000 * MB);
        assertFalse(free.isLimitExceeded());
        // 350 MB used of 1000 MB leaves 650 MB, shows the quota as 1.0 GB, and is 35 percent used,
        // so the text counts 1000 MB per GB.
        assertEquals("650.0 MB of 1.0 GB left", free.getFormattedTrafficLimit(context));
        assertEquals(35, free.getUsedTrafficPercentage());
    }

    @Test
    public void limitWarningThresholds() {
        // green warns at 20 MB left but not one byte above that. olivine warns at 300 MB, jadeite
        // does not at 300 MB plus one byte, and Emerald with a quota of 0 does not warn.
        assertTrue(plan("green", 20 * MB).shouldShowLimitWarning());
        assertFalse(plan("green", 20 * MB + 1).shouldShowLimitWarning());
        assertTrue(plan("olivine", 300 * MB).shouldShowLimitWarning());
        assertFalse(plan("jadeite", 300 * MB + 1).shouldShowLimitWarning());
        assertFalse(plan("Emerald", new TimeLimit(1L, TimeLimitPeriod.MONTH, 24), 73_400 * MB, 0).shouldShowLimitWarning());
    }

    @Test
    public void timeLimitDates() {
        TimeLimit monthly = new TimeLimit(seconds("2025-01-31T00:00Z"), TimeLimitPeriod.MONTH, 12);
        // A monthly start on the 31st moves to the 28th in a 28-day month. Twelve periods end on
        // the 31st of the same month a year later.
        assertEquals(DateTime.parse("2025-02-28T00:00Z").getMillis(), monthly.getNextResetDate().getMillis());
        assertEquals(DateTime.parse("2026-01-31T00:00Z").getMillis(), monthly.getEndDate().getMillis());
        TimeLimit daily = new TimeLimit(seconds("2025-03-10T00:00Z"), TimeLimitPeriod.DAY, 3);
        // Daily: the next reset is one day after the start, and the end is three days after it.
        assertEquals(DateTime.parse("2025-03-11T00:00Z").getMillis(), daily.getNextResetDate().getMillis());
        assertEquals(DateTime.parse("2025-03-13T00:00Z").getMillis(), daily.getEndDate().getMillis());
    }

    @Test
    public void formattedNextReset() {
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2025-03-10T12:00Z").getMillis());
        DataPlan free = plan("green", new TimeLimit(seconds("2025-03-10T09:30Z"), TimeLimitPeriod.DAY, 1), 0, MB);
        // At 12:00 a daily plan started at 09:30 next resets at 09:30 tomorrow, 21 hours and 30
        // minutes away. Those are the two values passed to the free-plan string.
        assertEquals(context.getString(R.string.format_next_reset_free_plan, 21, 30), free.getFormattedNextReset(context));
        DataPlan paid = plan("olivine", new TimeLimit(seconds("2025-02-13T17:00Z"), TimeLimitPeriod.MONTH, 12), 0, MB);
        // A monthly plan started on the 13th at 17:00 next resets on the 13th at 17:00. From the
        // 10th at 12:00 that is 3 days and 5 hours away.
        assertEquals(context.getString(R.string.format_next_reset_paid_plan, 3, 5), paid.getFormattedNextReset(context));
    }
}
