/*
 * Fills the updateTrafficLimitManager field of a TrafficLimitMonitorService with an
 * UpdateTrafficMeterManager taken from the provider each time injectMembers runs.
 */
package com.talvivan.android.core.trafficlimit;

import dagger.MembersInjector;

public final class TrafficLimitMonitorService_MembersInjector implements MembersInjector<TrafficLimitMonitorService> {
  private final javax.inject.Provider<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider;

  public TrafficLimitMonitorService_MembersInjector(
      javax.inject.Provider<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider) {
    // The assert runs only with JVM assertions enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert updateTrafficLimitManagerProvider != null;
    this.updateTrafficLimitManagerProvider = updateTrafficLimitManagerProvider;
  }

  public static MembersInjector<TrafficLimitMonitorService> create(
      javax.inject.Provider<UpdateTrafficMeterManager> updateTrafficLimitManagerProvider) {
    return new TrafficLimitMonitorService_MembersInjector(updateTrafficLimitManagerProvider);
  }

  @java.lang.Override
  public void injectMembers(TrafficLimitMonitorService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every injection, so whether services share one manager depends
    // on that provider.
    instance.updateTrafficLimitManager = updateTrafficLimitManagerProvider.get();
  }
}
