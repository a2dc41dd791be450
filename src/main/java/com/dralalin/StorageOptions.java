/*
 * Storage settings for an upload, created only through the nested Builder because the constructor
 * is private. The Builder copy constructor plus build produce a modified copy, as Client.upload
 * does when it fills in a missing filename. putIfNotNull adds a value to a request-body map
 * through Util.toBody.
 */
package com.dralalin;

import okhttp3.RequestBody;

import java.io.Serializable;
import java.util.Map;

import util.Util;

/**
 * @see StorageOptions.Builder
 */
public class StorageOptions implements Serializable {

  public String container;

  public String path;

  /**
   * Name of the file being stored.
   */
  public String filename;

  public String region;

  public Boolean secure;

  public String location;

  public String apiKey;

  public String mimeType;

  private StorageOptions() {}

  /** {@link StorageOptions.Builder} */
  public static final class Builder {
    public String apiKey;
    public Boolean secure;
    public String mimeType;
    public String filename;
    public String region;

    public String location;
    public String path;
    public String container;

    /**
     * Copies all eight fields, so calling one setter and then build yields a separate object that
     * differs only in that field.
     */
    public Builder(StorageOptions options) {
      apiKey = options.apiKey;
      secure = options.secure;
      mimeType = options.mimeType;
      filename = options.filename;
      region = options.region;
      location = options.location;
      path = options.path;
      container = options.container;
    }

    public Builder() {}

    /** Sets the name the file is stored under. */
    public Builder filename(String filename) {
      this.filename = filename;
      return this;
    }

    /** Sets the MIME type the file is stored with. */
    public Builder mimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    /**
     * Each call creates a new StorageOptions, so setter calls made later don't change options that
     * were already built.
     */
    public final StorageOptions build() {
      StorageOptions options = new StorageOptions();

      options.apiKey = apiKey;
      options.secure = secure;
      options.mimeType = mimeType;
      options.filename = filename;
      options.region = region;

      options.container = container;
      options.location = location;
      options.path = path;

      return options;
    }
  }

  /**
   * Null values are skipped, so the map gains a key only when it has a value.
   */
  public static void putIfNotNull(Map<String, RequestBody> map, String key, String value) {
    if (value != null) {
      map.put(key, Util.toBody(value));
    }
  }
}
