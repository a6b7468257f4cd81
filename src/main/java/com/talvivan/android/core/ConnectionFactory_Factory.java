package com.talvivan.android.core;

import a.a.b_2;

/**
 * The single enum constant is the factory, yet each get() call still creates a new
 * ConnectionFactory.
 */
public enum ConnectionFactory_Factory implements b_2<ConnectionFactory> {
  INSTANCE;

  @java.lang.Override
  public ConnectionFactory get() {
    return new ConnectionFactory();
  }

  public static b_2<ConnectionFactory> create() {
    return INSTANCE;
  }
}
