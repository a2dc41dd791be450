/*
 * Checked exception extending IOException, created with or without a message.
 */
package com.dralalin;

import java.io.IOException;

public class HttpException extends IOException {
  public HttpException() {
    super();
  }

  public HttpException(String msg) {
    super(msg);
  }
}
