package com.talvivan.android.data;

import com.b.a.a.c_2;

import d.d.b.e_2;

import i.a.a.ab;
import i.a.a.h_2;
import i.a.a.o;

public enum TimeLimitPeriod {
   @c_2(
      a = "day"
   )
   DAY {
      public h_2 getPeriodTime() {
         h_2 days = h_2.b;
         e_2.a(days, "Days.ONE");
         return days;
      }
   },
   @c_2(
      a = "month"
   )
   MONTH {
      public o getPeriodTime() {
         o months = o.b;
         e_2.a(months, "Months.ONE");
         return months;
      }
   };

   /**
    * Every constant has to override this, so a constant added without a body will not compile.
    */
   public abstract ab getPeriodTime();
}
