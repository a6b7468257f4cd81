/*
 * Period unit of a time limit. Gson maps the JSON strings day and month onto DAY and MONTH, and
 * each constant returns a single Joda-Time period of its unit.
 */
package com.talvivan.android.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.ReadablePeriod;
import org.joda.time.Days;
import org.joda.time.Months;

public enum TimeLimitPeriod {
   @SerializedName(
      value = "day"
   )
   DAY {
      public Days getPeriodTime() {
         Days days = Days.ONE;
         Intrinsics.checkExpressionValueIsNotNull(days, "Days.ONE");
         return days;
      }
   },
   @SerializedName(
      value = "month"
   )
   MONTH {
      public Months getPeriodTime() {
         Months months = Months.ONE;
         Intrinsics.checkExpressionValueIsNotNull(months, "Months.ONE");
         return months;
      }
   };

   /**
    * Each constant returns exactly one unit, Days.ONE or Months.ONE, never a longer span.
    */
   public abstract ReadablePeriod getPeriodTime();
}
