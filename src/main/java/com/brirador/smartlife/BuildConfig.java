package com.brirador.smartlife;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fennotec.pontexlife";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "O2OBangTai";
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "5.0.20240828";
}
