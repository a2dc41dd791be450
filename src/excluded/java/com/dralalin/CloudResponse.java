/*
 * Response holder whose fields carry b_2 key names. For example, the key filename fills directory
 * and client fills provider.
 */
package com.dralalin;

import com.dralalin.internal.responses.CloudAuthHolder;

import wd.b_2;

public class CloudResponse {
  public CloudResponse() {}

  @b_2("filename")
  private String directory;

  @b_2("client")
  private String provider;

  @b_2("next")
  private String nextToken;

  @b_2("contents")
  private CloudItem[] items;

  private CloudAuthHolder auth;
}
