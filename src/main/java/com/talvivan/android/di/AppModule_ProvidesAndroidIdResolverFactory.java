package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import android.content.Context;

import c.a.Provider;

import com.talvivan.android.core.auid.AndroidIdResolver;

public final class AppModule_ProvidesAndroidIdResolverFactory implements ProviderFactory<AndroidIdResolver>{
  private final AppModule module;

  private final Provider<Context> arg0Provider;

  /**
   * Asserts run only with assertions enabled. Otherwise a null argument surfaces as a
   * NullPointerException in get().
   */
  public AppModule_ProvidesAndroidIdResolverFactory(AppModule module, Provider<Context> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public AndroidIdResolver get() {  
    // Reads the Context provider on every call and rejects a null resolver.
    return Checks.checkNotNull(module.providesAndroidIdResolver(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<AndroidIdResolver> create(AppModule module, Provider<Context> arg0Provider) {  
    return new AppModule_ProvidesAndroidIdResolverFactory(module, arg0Provider);
  }
}
