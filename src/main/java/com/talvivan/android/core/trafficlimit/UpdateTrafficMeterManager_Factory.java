/*
 * Dagger provider for UpdateTrafficMeterManager. It holds one provider for each of the three
 * constructor dependencies: a Context, a TalviVanServiceFactory and a TrafficLimitWarningManager.
 */
package com.talvivan.android.core.trafficlimit;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import com.talvivan.android.api.service.TalviVanServiceFactory;

public final class UpdateTrafficMeterManager_Factory implements Factory<UpdateTrafficMeterManager> {
  private final Provider<Context> arg0Provider;

  private final Provider<TalviVanServiceFactory> arg1Provider;

  private final Provider<TrafficLimitWarningManager> arg2Provider;

  public UpdateTrafficMeterManager_Factory(Provider<Context> arg0Provider,
      Provider<TalviVanServiceFactory> arg1Provider, Provider<TrafficLimitWarningManager> arg2Provider) {
    // These asserts fire only with JVM assertions enabled; without them a null provider surfaces
    // as a NullPointerException in get.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
  }

  @java.lang.Override
  public UpdateTrafficMeterManager get() {
    // Arguments are passed in constructor order, so arg0 to arg2 must stay aligned with that
    // signature. Each call builds a new manager from fresh provider values.
    return new UpdateTrafficMeterManager(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static Factory<UpdateTrafficMeterManager> create(Provider<Context> arg0Provider,
      Provider<TalviVanServiceFactory> arg1Provider,
      Provider<TrafficLimitWarningManager> arg2Provider) {
    return new UpdateTrafficMeterManager_Factory(arg0Provider, arg1Provider, arg2Provider);
  }
}
