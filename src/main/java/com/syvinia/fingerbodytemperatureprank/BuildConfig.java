package com.syvinia.fingerbodytemperatureprank;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
