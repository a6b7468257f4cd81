package com.talvivan.android.ui.serverselect;

import a.a.b_2;

import c.a.a_2;

import com.talvivan.android.api.TalviVanPlanClient;

public final class ServerSelectPresenter_Factory implements b_2<ServerSelectPresenter> {
  private final a_2<TalviVanPlanClient> planClientProvider;

  public ServerSelectPresenter_Factory(a_2<TalviVanPlanClient> planClientProvider) {
    assert planClientProvider != null;
    this.planClientProvider = planClientProvider;
  }

  /**
   * Builds a new presenter on every call and asks the client provider each time; nothing is cached
   * here.
   */
  @Override
  public ServerSelectPresenter get() {
    return new ServerSelectPresenter(planClientProvider.get());
  }

  public static b_2<ServerSelectPresenter> create(a_2<TalviVanPlanClient> planClientProvider) {
    return new ServerSelectPresenter_Factory(planClientProvider);
  }
}
