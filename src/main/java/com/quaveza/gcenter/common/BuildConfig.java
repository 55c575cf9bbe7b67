package com.quaveza.gcenter.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quaveza.gcenter.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 30010000;
  public static final String VERSION_NAME = "3.0.10.000";
  public static final String MARKET = "qtt";
  public static final String SHELL_VERSION = "3.0.10.000";
  public static final int SHELL_VERSION_CODE = 30010000;
}
