/*
 * Dagger factory that builds a LoginPresenter from three providers: a config client, a VPN config
 * manager and a login validator. Each get call asks every provider once, in constructor-argument
 * order, and returns a new presenter, and whether the dependencies are shared depends on the
 * providers passed in. create is a static shortcut to the constructor.
 */
package com.talvivan.android.ui.login;

import dagger.internal.Factory;

import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.core.VpnConfigManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final javax.inject.Provider<TalviVanConfigClient> talviVanConfigClientProvider;
  private final javax.inject.Provider<VpnConfigManager> vpnConfigManagerProvider;
  private final javax.inject.Provider<LoginValidator> loginValidatorProvider;

  public LoginPresenter_Factory(
      javax.inject.Provider<TalviVanConfigClient> talviVanConfigClientProvider,
      javax.inject.Provider<VpnConfigManager> vpnConfigManagerProvider,
      javax.inject.Provider<LoginValidator> loginValidatorProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on the first get call.
    assert talviVanConfigClientProvider != null;
    this.talviVanConfigClientProvider = talviVanConfigClientProvider;
    assert vpnConfigManagerProvider != null;
    this.vpnConfigManagerProvider = vpnConfigManagerProvider;
    assert loginValidatorProvider != null;
    this.loginValidatorProvider = loginValidatorProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        talviVanConfigClientProvider.get(),
        vpnConfigManagerProvider.get(),
        loginValidatorProvider.get());
  }

  public static Factory<LoginPresenter> create(
      javax.inject.Provider<TalviVanConfigClient> talviVanConfigClientProvider,
      javax.inject.Provider<VpnConfigManager> vpnConfigManagerProvider,
      javax.inject.Provider<LoginValidator> loginValidatorProvider) {
    return new LoginPresenter_Factory(
        talviVanConfigClientProvider, vpnConfigManagerProvider, loginValidatorProvider);
  }
}
