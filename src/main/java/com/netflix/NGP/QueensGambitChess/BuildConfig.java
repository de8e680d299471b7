package com.netflix.NGP.QueensGambitChess;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.netflix.NGP.QueensGambitChess";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.6";
  public static final int VERSION_CODE = 9537;
}
