package com.dralalin;

import i5.d_2;

import java.io.Serializable;

import filestack.upload.CdnUrl;
import filestack.upload.FileApiUrl;
import upload.Services;

/**
 * Reference to a stored file by its handle.
 */
public class FileLink implements Serializable {

  public final String handle;

  /**
   * Standard constructor linking to a file in Filestack.
   *
   * <p>This constructor does not validate the given handle.
   *
   * @param handle Filestack handle for the file
   */
  @Deprecated
  public FileLink(String handle) {
    // The handle is stored as given; the constructor only creates the shared URL services if they
    // are still absent.
    this.handle = handle;
    if (Services.fileApiUrl == null) {
      d_2 http = Services.http;
      Services.fileApiUrl = new FileApiUrl();
    }
    FileApiUrl fileApiUrl = Services.fileApiUrl;
    if (Services.cdnUrl == null) {
      d_2 http = Services.http;
      Services.cdnUrl = new CdnUrl();
    }
    CdnUrl cdnUrl = Services.cdnUrl;
  }
}
