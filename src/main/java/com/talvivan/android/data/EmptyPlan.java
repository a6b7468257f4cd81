/*
 * Plan that stands for having no plan. It counts as free and not paid, offers no servers and never
 * asks for a limit warning. It returns a zeroed DAY time limit, an empty traffic limit and a blank
 * reset text.
 */
package com.talvivan.android.data;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmptyPlan implements Plan {
   public String getName() {
      return "NO PLAN";
   }

   public boolean isPaidPlan() {
      return false;
   }

   public boolean isFreePlan() {
      return true;
   }

   public boolean shouldShowLimitWarning() {
      return false;
   }

   public List<Server> getServers() {
      return CollectionsKt.emptyList();
   }

   public TimeLimit getTimeLimit() {
      return new TimeLimit(0L, TimeLimitPeriod.DAY, 0);
   }

   public TrafficLimit getTrafficLimit() {
      return TrafficLimit.Companion.emptyObject();
   }

   public String getFormattedNextReset(Context context) {
      // Rejects a null context with an exception even though the context is otherwise unused.
      Intrinsics.checkParameterIsNotNull(context, "context");
      return "";
   }
}
