/*
 * Shared constants: the string identifiers of five plans and two warning thresholds, one for free
 * plans and one for paid plans.
 */
package com.talvivan.android.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Constants {
   public static final String PLAN_MALACHITE = "malachite";
   public static final String PLAN_OLIVINE = "olivine";
   public static final String PLAN_JADEITE = "jadeite";
   public static final String PLAN_EMERALD = "emerald";
   public static final String PLAN_GREEN = "green";
   public static final long FREE_PLAN_WARNING_THRESHOLD = 20000000L;
   public static final long PAID_PLAN_WARNING_THRESHOLD = 300000000L;
   /**
    * The Companion declares no members and only gives the class a companion instance.
    */
   public static final Constants.Companion Companion = new Constants.Companion(null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
