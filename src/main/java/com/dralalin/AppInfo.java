/*
 * Holds four boolean app flags. For three of them, Gson's SerializedName sets the JSON key, so
 * whitelabel fills whiteLabel.
 */
package com.dralalin;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
  public AppInfo() {}

  private boolean blocked;

  @SerializedName("whitelabel")
  private boolean whiteLabel;

  @SerializedName("customsource")
  private boolean customSource;

  @SerializedName("intelligent_ingestion")
  private boolean intelligent;
}
