package com.talvivan.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talvivan.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armfull";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.0.3";
  public static final String SECURITY_KISS_SECRET = "YOUR_API_SECRET";
}
