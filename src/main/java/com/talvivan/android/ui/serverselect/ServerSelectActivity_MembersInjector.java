/*
 * Fills the presenter field of a ServerSelectActivity from a provider that is stored at
 * construction; create and the constructor both just wrap that provider.
 */
package com.talvivan.android.ui.serverselect;

import dagger.MembersInjector;

public final class ServerSelectActivity_MembersInjector implements MembersInjector<ServerSelectActivity> {
  private final javax.inject.Provider<ServerSelectPresenter> presenterProvider;

  public ServerSelectActivity_MembersInjector(javax.inject.Provider<ServerSelectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServerSelectActivity> create(javax.inject.Provider<ServerSelectPresenter> presenterProvider) {
    return new ServerSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServerSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two activities share one presenter depends on
    // how the provider was bound.
    instance.presenter = presenterProvider.get();
  }
}
