/*
 * Exposes NetworkModule.providesOkHttpClient as a Dagger Factory. Each get() builds a new client
 * with its own interceptor, and the component wraps this in a ScopedProvider, which keeps the
 * first one.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient>{
  private final NetworkModule module;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(module.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {  
    return new NetworkModule_ProvidesOkHttpClientFactory(module);
  }
}
