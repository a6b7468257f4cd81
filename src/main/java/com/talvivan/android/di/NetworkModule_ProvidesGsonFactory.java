/*
 * Exposes NetworkModule.providesGson as a Dagger Factory. The module builds a new Gson on every
 * call and nothing is cached here; the component wraps this in a ScopedProvider, which keeps one
 * converter.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;

public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson>{
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Gson get() {  
    return Preconditions.checkNotNull(module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkModule module) {  
    return new NetworkModule_ProvidesGsonFactory(module);
  }
}
