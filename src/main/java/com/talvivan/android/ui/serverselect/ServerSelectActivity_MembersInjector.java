package com.talvivan.android.ui.serverselect;

import a.a_2;

public final class ServerSelectActivity_MembersInjector implements a_2<ServerSelectActivity> {
  private final c.a.a_2<ServerSelectPresenter> presenterProvider;

  public ServerSelectActivity_MembersInjector(c.a.a_2<ServerSelectPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<ServerSelectActivity> create(c.a.a_2<ServerSelectPresenter> presenterProvider) {
    return new ServerSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServerSelectActivity instance) {
    // A null activity fails here with a clear message rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a fresh value from the provider on every injection, so the field must stay visible to
    // this package.
    instance.presenter = presenterProvider.get();
  }
}
