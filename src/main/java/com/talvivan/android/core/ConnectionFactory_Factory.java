/*
 * Single enum instance acting as the Dagger provider; each get call constructs a fresh
 * ConnectionFactory.
 */
package com.talvivan.android.core;

import dagger.internal.Factory;

public enum ConnectionFactory_Factory implements Factory<ConnectionFactory> {
  INSTANCE;

  @java.lang.Override
  public ConnectionFactory get() {
    return new ConnectionFactory();
  }

  public static Factory<ConnectionFactory> create() {
    return INSTANCE;
  }
}
