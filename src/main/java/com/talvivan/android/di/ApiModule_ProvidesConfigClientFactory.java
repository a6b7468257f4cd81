/*
 * Adapts ApiModule.providesConfigClient to Dagger's Factory interface. Each get() pulls a
 * TalviVanServiceFactory from the stored provider, passes it to the module, and returns the
 * resulting client. Nothing is cached here; any sharing comes from a wrapper such as
 * ScopedProvider.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.api.service.TalviVanServiceFactory;

public final class ApiModule_ProvidesConfigClientFactory implements Factory<TalviVanConfigClient>{
  private final ApiModule module;

  private final Provider<TalviVanServiceFactory> arg0Provider;

  public ApiModule_ProvidesConfigClientFactory(ApiModule module, Provider<TalviVanServiceFactory> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public TalviVanConfigClient get() {  
    // A null client throws NullPointerException at this point instead of reaching a consumer.
    return Preconditions.checkNotNull(module.providesConfigClient(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalviVanConfigClient> create(ApiModule module, Provider<TalviVanServiceFactory> arg0Provider) {  
    return new ApiModule_ProvidesConfigClientFactory(module, arg0Provider);
  }
}
