/*
 * Bridges AppModule.providesAndroidIdResolver to Dagger's Factory. Each get() fetches a Context
 * from the stored provider and passes it to the module, which wraps it in a
 * ContextAndroidIdResolver. The Context provider is read on every call, so the resolver gets
 * whatever that provider returns at that moment.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import com.talvivan.android.core.auid.AndroidIdResolver;

public final class AppModule_ProvidesAndroidIdResolverFactory implements Factory<AndroidIdResolver>{
  private final AppModule module;

  private final Provider<Context> arg0Provider;

  public AppModule_ProvidesAndroidIdResolverFactory(AppModule module, Provider<Context> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public AndroidIdResolver get() {  
    return Preconditions.checkNotNull(module.providesAndroidIdResolver(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidIdResolver> create(AppModule module, Provider<Context> arg0Provider) {  
    return new AppModule_ProvidesAndroidIdResolverFactory(module, arg0Provider);
  }
}
