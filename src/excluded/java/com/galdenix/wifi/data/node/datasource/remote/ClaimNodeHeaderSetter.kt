package com.galdenix.wifi.data.node.datasource.remote

import io.ktor.client.request.HttpRequestBuilder
import request.HttpRequestUtils

/**
 * Writes each name and value pair it receives onto the given request builder.
 */
public class ClaimNodeHeaderSetter(
  private val builder: HttpRequestBuilder
) : (String, String) -> Unit {
  override fun invoke(name: String, value: String) {
    // Each call goes through HttpRequestUtils.setHeader on the builder held by this setter.
    HttpRequestUtils.setHeader(builder, name, value)
  }
}
