/*
 * Turns AppModule.providesDeviceIdGenerator into a Dagger Factory. Each get() resolves an
 * AndroidIdResolver through the stored provider and has the module construct a new
 * AndroidDeviceIdGenerator around it. Whether calls share a resolver depends on the provider
 * passed in; a ScopedProvider, for example, returns one instance.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.auid.AndroidIdResolver;

public final class AppModule_ProvidesDeviceIdGeneratorFactory implements Factory<AndroidDeviceIdGenerator>{
  private final AppModule module;

  private final Provider<AndroidIdResolver> arg0Provider;

  public AppModule_ProvidesDeviceIdGeneratorFactory(AppModule module, Provider<AndroidIdResolver> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public AndroidDeviceIdGenerator get() {  
    return Preconditions.checkNotNull(module.providesDeviceIdGenerator(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidDeviceIdGenerator> create(AppModule module, Provider<AndroidIdResolver> arg0Provider) {  
    return new AppModule_ProvidesDeviceIdGeneratorFactory(module, arg0Provider);
  }
}
