/*
 * Contract every plan type implements, exposing its name, free or paid status, servers, time and
 * traffic limits and reset text.
 */
package com.talvivan.android.data;

import android.content.Context;

import java.util.List;

public interface Plan {
   String getName();

   boolean isPaidPlan();

   boolean isFreePlan();

   boolean shouldShowLimitWarning();

   List<Server> getServers();

   TimeLimit getTimeLimit();

   TrafficLimit getTrafficLimit();

   String getFormattedNextReset(Context context);
}
