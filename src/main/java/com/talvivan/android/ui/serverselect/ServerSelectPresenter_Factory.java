/*
 * Builds ServerSelectPresenter instances for injection, pulling a plan client from the given
 * provider each time.
 */
package com.talvivan.android.ui.serverselect;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvivan.android.api.TalviVanPlanClient;

public final class ServerSelectPresenter_Factory implements Factory<ServerSelectPresenter> {
  private final Provider<TalviVanPlanClient> planClientProvider;

  public ServerSelectPresenter_Factory(Provider<TalviVanPlanClient> planClientProvider) {
    assert planClientProvider != null;
    this.planClientProvider = planClientProvider;
  }

  @Override
  public ServerSelectPresenter get() {
    // Nothing is cached here: every get call makes a new presenter with whatever client the
    // provider returns at that moment.
    return new ServerSelectPresenter(planClientProvider.get());
  }

  public static Factory<ServerSelectPresenter> create(Provider<TalviVanPlanClient> planClientProvider) {
    return new ServerSelectPresenter_Factory(planClientProvider);
  }
}
