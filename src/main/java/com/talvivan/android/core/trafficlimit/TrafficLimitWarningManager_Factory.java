/*
 * Dagger provider for TrafficLimitWarningManager that takes its SharedPreferences from another
 * provider.
 */
package com.talvivan.android.core.trafficlimit;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TrafficLimitWarningManager_Factory implements Factory<TrafficLimitWarningManager> {
  private final Provider<SharedPreferences> arg0Provider;

  public TrafficLimitWarningManager_Factory(Provider<SharedPreferences> arg0Provider) {
    // Checked only when JVM assertions are enabled.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @java.lang.Override
  public TrafficLimitWarningManager get() {
    // Builds a new manager on every call and fetches the SharedPreferences again; no instance is
    // kept here.
    return new TrafficLimitWarningManager(arg0Provider.get());
  }

  public static Factory<TrafficLimitWarningManager> create(Provider<SharedPreferences> arg0Provider) {
    return new TrafficLimitWarningManager_Factory(arg0Provider);
  }
}
