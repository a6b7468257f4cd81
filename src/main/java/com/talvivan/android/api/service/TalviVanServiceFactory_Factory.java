/*
 * Builds TalviVanServiceFactory instances for Dagger from six providers: the Android context, an
 * OkHttp client, a Gson converter, a gateway resolver, a device id generator and a VPN config
 * manager. The constructor keeps each provider after an assert that it is non-null. Those asserts
 * take effect only when the JVM runs with assertions enabled, so otherwise a null provider is
 * stored and fails only when get() calls it. create() is the static entry point, and get()
 * resolves every provider on each call.
 */
package com.talvivan.android.api.service;

import android.content.Context;

import com.google.gson.Gson;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.trafficlimit.GatewayResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TalviVanServiceFactory_Factory implements Factory<TalviVanServiceFactory> {
  /**
   * Providers are stored instead of resolved values, so nothing is built until get(). Whether each
   * get() yields a shared or a fresh object depends on how that provider is bound.
   */
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<GatewayResolver> gatewayResolverProvider;
  private final Provider<AndroidDeviceIdGenerator> deviceIdGeneratorProvider;
  private final Provider<VpnConfigManager> vpnConfigManagerProvider;

  public TalviVanServiceFactory_Factory(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<GatewayResolver> gatewayResolverProvider,
      Provider<AndroidDeviceIdGenerator> deviceIdGeneratorProvider,
      Provider<VpnConfigManager> vpnConfigManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert gatewayResolverProvider != null;
    this.gatewayResolverProvider = gatewayResolverProvider;
    assert deviceIdGeneratorProvider != null;
    this.deviceIdGeneratorProvider = deviceIdGeneratorProvider;
    assert vpnConfigManagerProvider != null;
    this.vpnConfigManagerProvider = vpnConfigManagerProvider;
  }

  @Override
  public TalviVanServiceFactory get() {
    // Not scoped: each call builds a new service factory over the shared client, converter and
    // managers.
    return new TalviVanServiceFactory(
        contextProvider.get(),
        clientProvider.get(),
        gsonProvider.get(),
        gatewayResolverProvider.get(),
        deviceIdGeneratorProvider.get(),
        vpnConfigManagerProvider.get());
  }

  /**
   * Wraps the six providers without resolving any of them. No dependency is created until the
   * returned factory's get() runs.
   */
  public static Factory<TalviVanServiceFactory> create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<GatewayResolver> gatewayResolverProvider,
      Provider<AndroidDeviceIdGenerator> deviceIdGeneratorProvider,
      Provider<VpnConfigManager> vpnConfigManagerProvider) {
    return new TalviVanServiceFactory_Factory(
        contextProvider,
        clientProvider,
        gsonProvider,
        gatewayResolverProvider,
        deviceIdGeneratorProvider,
        vpnConfigManagerProvider);
  }
}
