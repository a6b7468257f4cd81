/*
 * Compares two Server objects by city with compareValues, so null cities come first; passing
 * anything other than Server throws ClassCastException.
 */
package com.talvivan.android.core;

import com.talvivan.android.data.Server;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders servers by city.
 */
public final class ServerCityComparator implements Comparator {
   ServerCityComparator() {}

   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues((Comparable)((Server)first).getCity(), (Comparable)((Server)second).getCity());
   }
}
