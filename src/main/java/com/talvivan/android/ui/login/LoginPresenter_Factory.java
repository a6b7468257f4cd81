package com.talvivan.android.ui.login;

import a.a.b_2;

import com.talvivan.android.api.TalviVanConfigClient;
import com.talvivan.android.core.VpnConfigManager;

public final class LoginPresenter_Factory implements b_2<LoginPresenter> {
  private final c.a.a_2<TalviVanConfigClient> talviVanConfigClientProvider;
  private final c.a.a_2<VpnConfigManager> vpnConfigManagerProvider;
  private final c.a.a_2<LoginValidator> loginValidatorProvider;

  public LoginPresenter_Factory(
      c.a.a_2<TalviVanConfigClient> talviVanConfigClientProvider,
      c.a.a_2<VpnConfigManager> vpnConfigManagerProvider,
      c.a.a_2<LoginValidator> loginValidatorProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, in
    // get().
    assert talviVanConfigClientProvider != null;
    this.talviVanConfigClientProvider = talviVanConfigClientProvider;
    assert vpnConfigManagerProvider != null;
    this.vpnConfigManagerProvider = vpnConfigManagerProvider;
    assert loginValidatorProvider != null;
    this.loginValidatorProvider = loginValidatorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter. Arguments must keep the constructor's order: config
    // client, config manager, validator.
    return new LoginPresenter(
        talviVanConfigClientProvider.get(),
        vpnConfigManagerProvider.get(),
        loginValidatorProvider.get());
  }

  public static b_2<LoginPresenter> create(
      c.a.a_2<TalviVanConfigClient> talviVanConfigClientProvider,
      c.a.a_2<VpnConfigManager> vpnConfigManagerProvider,
      c.a.a_2<LoginValidator> loginValidatorProvider) {
    return new LoginPresenter_Factory(
        talviVanConfigClientProvider, vpnConfigManagerProvider, loginValidatorProvider);
  }
}
