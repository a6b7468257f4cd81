package com.talvivan.android.core;

import com.talvivan.android.ui.serverselect.adapter.ServerCountry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders countries by country name.
 */
public final class ServersTransformer$Companion$transform$$inlined$sortedBy$2 implements Comparator {
   ServersTransformer$Companion$transform$$inlined$sortedBy$2() {}

   public final int compare(Object first, Object second) {
      // Orders country groups by name; the raw casts throw ClassCastException for anything but
      // ServerCountry.
      return ComparisonsKt.compareValues((Comparable)((ServerCountry)first).getCountryName(), (Comparable)((ServerCountry)second).getCountryName());
   }
}
