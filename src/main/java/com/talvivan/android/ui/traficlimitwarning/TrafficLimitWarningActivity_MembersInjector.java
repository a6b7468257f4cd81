package com.talvivan.android.ui.traficlimitwarning;

import a.a_2;

import com.talvivan.android.core.trafficlimit.TrafficLimitWarningManager;

public final class TrafficLimitWarningActivity_MembersInjector implements a_2<TrafficLimitWarningActivity> {
  private final c.a.a_2<TrafficLimitWarningManager> trafficLimitWarningManagerProvider;

  public TrafficLimitWarningActivity_MembersInjector(c.a.a_2<TrafficLimitWarningManager> trafficLimitWarningManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails at the
    // get() call in injectMembers.
    assert trafficLimitWarningManagerProvider != null;
    this.trafficLimitWarningManagerProvider = trafficLimitWarningManagerProvider;
  }

  public static a_2<TrafficLimitWarningActivity> create(c.a.a_2<TrafficLimitWarningManager> trafficLimitWarningManagerProvider) {
    return new TrafficLimitWarningActivity_MembersInjector(trafficLimitWarningManagerProvider);
  }

  @Override
  public void injectMembers(TrafficLimitWarningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh value from the provider on every injection, so the field must stay visible to
    // this package.
    instance.trafficLimitWarningManager = trafficLimitWarningManagerProvider.get();
  }
}
