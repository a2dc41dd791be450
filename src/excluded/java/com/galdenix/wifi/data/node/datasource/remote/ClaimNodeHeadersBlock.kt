/*
 * Applies the stored request headers to the held HttpRequestBuilder by handing requestHeaders a
 * ClaimNodeHeaderSetter bound to that builder.
 */
package com.galdenix.wifi.data.node.datasource.remote

import headers.RequestHeaders
import io.ktor.client.request.HttpRequestBuilder
import http.HeadersScope

public class ClaimNodeHeadersBlock(
  private val requestHeaders: RequestHeaders,
  private val builder: HttpRequestBuilder
) : (HeadersScope) -> Unit {
  override fun invoke(headers: HeadersScope) {
    // Each call makes a fresh setter around the same builder.
    requestHeaders.accept(ClaimNodeHeaderSetter(builder))
  }
}
