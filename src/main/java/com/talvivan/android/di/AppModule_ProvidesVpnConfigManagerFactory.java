/*
 * Dagger factory that gets a VpnConfigManager by calling AppModule.providesVpnConfigManager with a
 * Context, SharedPreferences and Gson. Each of the three is taken from its provider on every get()
 * call. create() wraps the module and providers without calling either.
 */
package com.talvivan.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talvivan.android.core.VpnConfigManager;

import javax.inject.Provider;

public final class AppModule_ProvidesVpnConfigManagerFactory implements Factory<VpnConfigManager> {
  private final AppModule module;

  private final Provider<Context> arg0Provider;

  private final Provider<SharedPreferences> arg1Provider;

  private final Provider<Gson> arg2Provider;

  public AppModule_ProvidesVpnConfigManagerFactory(AppModule module, Provider<Context> arg0Provider, Provider<SharedPreferences> arg1Provider, Provider<Gson> arg2Provider) {
    assert module != null;
    this.module = module;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public VpnConfigManager get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so the null never reaches an injection site.
    return Preconditions.checkNotNull(module.providesVpnConfigManager(arg0Provider.get(), arg1Provider.get(), arg2Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnConfigManager> create(AppModule module, Provider<Context> arg0Provider, Provider<SharedPreferences> arg1Provider, Provider<Gson> arg2Provider) {
    return new AppModule_ProvidesVpnConfigManagerFactory(module, arg0Provider, arg1Provider, arg2Provider);
  }
}
