package com.talvivan.android.core.trafficlimit;

import a.a_2;

public final class TrafficLimitMonitorService_MembersInjector implements a_2<TrafficLimitMonitorService> {
  private final c.a.a_2<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider;

  public TrafficLimitMonitorService_MembersInjector(
      c.a.a_2<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider) {
    // Asserts run only when enabled, so otherwise a null provider fails later, at injectMembers.
    assert updateTrafficLimitManagerProvider != null;
    this.updateTrafficLimitManagerProvider = updateTrafficLimitManagerProvider;
  }

  public static a_2<TrafficLimitMonitorService> create(
      c.a.a_2<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider) {
    return new TrafficLimitMonitorService_MembersInjector(updateTrafficLimitManagerProvider);
  }

  @java.lang.Override
  public void injectMembers(TrafficLimitMonitorService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh value from the provider on each injection and overwrites whatever the field
    // held.
    instance.updateTrafficLimitManager = updateTrafficLimitManagerProvider.get();
  }
}
