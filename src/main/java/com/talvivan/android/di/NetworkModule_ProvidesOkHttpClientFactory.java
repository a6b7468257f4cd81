package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import g.HttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements ProviderFactory<HttpClient>{
  private final NetworkModule module;

  /**
   * Asserts run only with assertions enabled. Otherwise a null module fails later in get().
   */
  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public HttpClient get() {  
    // A null client is rejected, not returned.
    return Checks.checkNotNull(module.providesOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<HttpClient> create(NetworkModule module) {  
    return new NetworkModule_ProvidesOkHttpClientFactory(module);
  }
}
