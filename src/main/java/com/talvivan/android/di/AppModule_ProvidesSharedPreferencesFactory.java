/*
 * Turns AppModule.providesSharedPreferences into a Dagger Factory: each get() takes a Context from
 * the stored provider and returns the module's preferences for it.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences>{
  private final AppModule module;

  private final Provider<Context> arg0Provider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module, Provider<Context> arg0Provider) {  
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override 
  public SharedPreferences get() {  
    // Throws NullPointerException with this message if the module yields null, instead of passing
    // null to consumers such as the VpnConfigManager provider.
    return Preconditions.checkNotNull(module.providesSharedPreferences(arg0Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> arg0Provider) {  
    return new AppModule_ProvidesSharedPreferencesFactory(module, arg0Provider);
  }
}
