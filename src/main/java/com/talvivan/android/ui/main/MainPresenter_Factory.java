/*
 * Dagger factory that creates MainPresenter from five providers: the config client, the VPN config
 * manager, the device id generator, the connection factory and the traffic meter updater. The
 * constructor keeps each provider after an assert against null, which takes effect only with
 * assertions enabled. get() resolves all five providers and passes them to the MainPresenter
 * constructor. The presenter it returns has no contract yet, so setContract must be called on it
 * before use. create() is the static entry point and wraps the providers without resolving them.
 */
package com.talvivan.android.ui.main;

import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.core.ConnectionFactory;
import com.talvivan.android.core.VpnConfigManager;
import com.talvivan.android.core.auid.AndroidDeviceIdGenerator;
import com.talvivan.android.core.trafficlimit.UpdateTrafficMeterManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Providers are kept instead of instances, so resolution waits until get(), and each get() asks
   * all five again.
   */
  private final Provider<TalviVanConfigClient> talviVanConfigClientProvider;
  private final Provider<VpnConfigManager> vpnConfigManagerProvider;
  private final Provider<AndroidDeviceIdGenerator> androidDeviceIdGeneratorProvider;
  private final Provider<ConnectionFactory> connectionFactoryProvider;
  private final Provider<UpdateTrafficMeterManager> updateTrafficMeterManagerProvider;

  public MainPresenter_Factory(
      Provider<TalviVanConfigClient> talviVanConfigClientProvider,
      Provider<VpnConfigManager> vpnConfigManagerProvider,
      Provider<AndroidDeviceIdGenerator> androidDeviceIdGeneratorProvider,
      Provider<ConnectionFactory> connectionFactoryProvider,
      Provider<UpdateTrafficMeterManager> updateTrafficMeterManagerProvider) {
    assert talviVanConfigClientProvider != null;
    this.talviVanConfigClientProvider = talviVanConfigClientProvider;
    assert vpnConfigManagerProvider != null;
    this.vpnConfigManagerProvider = vpnConfigManagerProvider;
    assert androidDeviceIdGeneratorProvider != null;
    this.androidDeviceIdGeneratorProvider = androidDeviceIdGeneratorProvider;
    assert connectionFactoryProvider != null;
    this.connectionFactoryProvider = connectionFactoryProvider;
    assert updateTrafficMeterManagerProvider != null;
    this.updateTrafficMeterManagerProvider = updateTrafficMeterManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call builds a new presenter, with the arguments in the constructor's order.
    return new MainPresenter(
        talviVanConfigClientProvider.get(),
        vpnConfigManagerProvider.get(),
        androidDeviceIdGeneratorProvider.get(),
        connectionFactoryProvider.get(),
        updateTrafficMeterManagerProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<TalviVanConfigClient> talviVanConfigClientProvider,
      Provider<VpnConfigManager> vpnConfigManagerProvider,
      Provider<AndroidDeviceIdGenerator> androidDeviceIdGeneratorProvider,
      Provider<ConnectionFactory> connectionFactoryProvider,
      Provider<UpdateTrafficMeterManager> updateTrafficMeterManagerProvider) {
    return new MainPresenter_Factory(
        talviVanConfigClientProvider,
        vpnConfigManagerProvider,
        androidDeviceIdGeneratorProvider,
        connectionFactoryProvider,
        updateTrafficMeterManagerProvider);
  }
}
