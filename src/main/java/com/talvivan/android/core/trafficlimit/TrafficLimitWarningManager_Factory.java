package com.talvivan.android.core.trafficlimit;

import a.a.b_2;

import android.content.SharedPreferences;

import c.a.a_2;

public final class TrafficLimitWarningManager_Factory implements b_2<TrafficLimitWarningManager> {
  private final a_2<SharedPreferences> arg0Provider;

  public TrafficLimitWarningManager_Factory(a_2<SharedPreferences> arg0Provider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // get().
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @java.lang.Override
  public TrafficLimitWarningManager get() {
    // Reads the provider on each call, so every get() builds a new manager.
    return new TrafficLimitWarningManager(arg0Provider.get());
  }

  public static b_2<TrafficLimitWarningManager> create(a_2<SharedPreferences> arg0Provider) {
    return new TrafficLimitWarningManager_Factory(arg0Provider);
  }
}
