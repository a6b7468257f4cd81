package com.talvivan.android.di;

import a.a.Checks;
import a.a.ProviderFactory;

import android.content.Context;

public final class AppModule_ProvidesAppContextFactory implements ProviderFactory<Context>{
  private final AppModule module;

  /**
   * Asserts run only with assertions enabled. Otherwise a null module fails later in get().
   */
  public AppModule_ProvidesAppContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Context get() {  
    // Fails here if the module was built with a null Application.
    return Checks.checkNotNull(module.providesAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderFactory<Context> create(AppModule module) {  
    return new AppModule_ProvidesAppContextFactory(module);
  }
}
