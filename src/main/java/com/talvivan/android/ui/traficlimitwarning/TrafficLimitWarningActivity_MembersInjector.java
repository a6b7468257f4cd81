/*
 * Gives a TrafficLimitWarningActivity its TrafficLimitWarningManager, taken from a provider that
 * is stored once at construction and read at each injection.
 */
package com.talvivan.android.ui.traficlimitwarning;

import dagger.MembersInjector;

import com.talvivan.android.core.trafficlimit.TrafficLimitWarningManager;

public final class TrafficLimitWarningActivity_MembersInjector implements MembersInjector<TrafficLimitWarningActivity> {
  private final javax.inject.Provider<TrafficLimitWarningManager> trafficLimitWarningManagerProvider;

  public TrafficLimitWarningActivity_MembersInjector(javax.inject.Provider<TrafficLimitWarningManager> trafficLimitWarningManagerProvider) {
    assert trafficLimitWarningManagerProvider != null;
    this.trafficLimitWarningManagerProvider = trafficLimitWarningManagerProvider;
  }

  public static MembersInjector<TrafficLimitWarningActivity> create(javax.inject.Provider<TrafficLimitWarningManager> trafficLimitWarningManagerProvider) {
    return new TrafficLimitWarningActivity_MembersInjector(trafficLimitWarningManagerProvider);
  }

  @Override
  public void injectMembers(TrafficLimitWarningActivity instance) {
    // A null target fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager is fetched on each call, so whether activities share one instance rests on the
    // provider's binding.
    instance.trafficLimitWarningManager = trafficLimitWarningManagerProvider.get();
  }
}
