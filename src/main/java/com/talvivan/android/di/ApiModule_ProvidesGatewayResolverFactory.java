package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import com.talvivan.android.core.trafficlimit.GatewayResolver;

public final class ApiModule_ProvidesGatewayResolverFactory implements ProviderFactory<GatewayResolver>{
  private final ApiModule module;

  /**
   * Asserts run only with assertions enabled. Otherwise a null module fails later in get().
   */
  public ApiModule_ProvidesGatewayResolverFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public GatewayResolver get() {  
    // A null resolver is rejected, not returned.
    return Checks.checkNotNull(module.providesGatewayResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<GatewayResolver> create(ApiModule module) {  
    return new ApiModule_ProvidesGatewayResolverFactory(module);
  }
}
