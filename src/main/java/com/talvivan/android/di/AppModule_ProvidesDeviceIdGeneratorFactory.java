package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import c.a.Provider;

import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.auid.AndroidIdResolver;

public final class AppModule_ProvidesDeviceIdGeneratorFactory implements ProviderFactory<AndroidDeviceIdGenerator>{
  private final AppModule module;

  private final Provider<AndroidIdResolver> arg0Provider;

  /**
   * Asserts run only with assertions enabled. Otherwise a null argument surfaces as a
   * NullPointerException in get().
   */
  public AppModule_ProvidesDeviceIdGeneratorFactory(AppModule module, Provider<AndroidIdResolver> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public AndroidDeviceIdGenerator get() {  
    // Each call builds a new generator from whatever resolver the provider returns. A null
    // generator is rejected.
    return Checks.checkNotNull(module.providesDeviceIdGenerator(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<AndroidDeviceIdGenerator> create(AppModule module, Provider<AndroidIdResolver> arg0Provider) {  
    return new AppModule_ProvidesDeviceIdGeneratorFactory(module, arg0Provider);
  }
}
