/*
 * Wraps ApiModule.providesGatewayResolver as a Dagger Factory; the module method calls a
 * constructor, so each get() yields a new GatewayResolver unless the caller caches it.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.talvivan.android.core.trafficlimit.GatewayResolver;

public final class ApiModule_ProvidesGatewayResolverFactory implements Factory<GatewayResolver>{
  private final ApiModule module;

  public ApiModule_ProvidesGatewayResolverFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public GatewayResolver get() {  
    // A null return fails fast with NullPointerException.
    return Preconditions.checkNotNull(module.providesGatewayResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GatewayResolver> create(ApiModule module) {  
    return new ApiModule_ProvidesGatewayResolverFactory(module);
  }
}
