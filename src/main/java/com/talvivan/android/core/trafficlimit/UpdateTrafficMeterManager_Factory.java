package com.talvivan.android.core.trafficlimit;

import a.a.b_2;

import android.content.Context;

import c.a.a_2;

import com.talvivan.android.api.service.TalviVanServiceFactory;

public final class UpdateTrafficMeterManager_Factory implements b_2<UpdateTrafficMeterManager> {
  private final a_2<Context> arg0Provider;

  private final a_2<TalviVanServiceFactory> arg1Provider;

  private final a_2<TrafficLimitWarningManager> arg2Provider;

  public UpdateTrafficMeterManager_Factory(a_2<Context> arg0Provider,
      a_2<TalviVanServiceFactory> arg1Provider, a_2<TrafficLimitWarningManager> arg2Provider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails on the first
    // get().
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
  }

  @java.lang.Override
  public UpdateTrafficMeterManager get() {
    // Arguments must stay in constructor order: context, service factory, then warning manager.
    return new UpdateTrafficMeterManager(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static b_2<UpdateTrafficMeterManager> create(a_2<Context> arg0Provider,
      a_2<TalviVanServiceFactory> arg1Provider,
      a_2<TrafficLimitWarningManager> arg2Provider) {
    return new UpdateTrafficMeterManager_Factory(arg0Provider, arg1Provider, arg2Provider);
  }
}
