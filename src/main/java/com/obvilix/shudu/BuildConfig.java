package com.obvilix.shudu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
