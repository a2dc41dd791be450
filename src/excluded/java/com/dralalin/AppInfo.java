package com.dralalin;

import wd.b_2;

/**
 * App feature flags; every field is false until it is set.
 */
public class AppInfo {
  public AppInfo() {}

  private boolean blocked;

  @b_2("whitelabel")
  private boolean whiteLabel;

  @b_2("customsource")
  private boolean customSource;

  @b_2("intelligent_ingestion")
  private boolean intelligent;
}
