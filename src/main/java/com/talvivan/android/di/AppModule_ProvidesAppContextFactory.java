/*
 * Exposes AppModule.providesAppContext as a Dagger Factory; the module returns its stored
 * Application, so every get() on one instance returns that same object.
 */
package com.talvivan.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

public final class AppModule_ProvidesAppContextFactory implements Factory<Context>{
  private final AppModule module;

  public AppModule_ProvidesAppContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Context get() {  
    // A null application makes this throw NullPointerException.
    return Preconditions.checkNotNull(module.providesAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvidesAppContextFactory(module);
  }
}
