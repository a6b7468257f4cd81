package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import com.b.a.JsonConverter;

public final class NetworkModule_ProvidesGsonFactory implements ProviderFactory<JsonConverter>{
  private final NetworkModule module;

  /**
   * Asserts run only with assertions enabled. Otherwise a null module fails later in get().
   */
  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public JsonConverter get() {  
    // A null converter is rejected, not returned.
    return Checks.checkNotNull(module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<JsonConverter> create(NetworkModule module) {  
    return new NetworkModule_ProvidesGsonFactory(module);
  }
}
