/*
 * Compares two ServerCountry objects with compareValues, so a null name sorts before any other and
 * names follow case-sensitive String order; other argument types throw ClassCastException.
 */
package com.talvivan.android.core;

import com.talvivan.android.ui.serverselect.adapter.ServerCountry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders countries by country name.
 */
public final class CountryNameComparator implements Comparator {
   CountryNameComparator() {}

   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues((Comparable)((ServerCountry)first).getCountryName(), (Comparable)((ServerCountry)second).getCountryName());
   }
}
