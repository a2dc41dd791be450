package com.galdenix.wifi.data.node.datasource.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * Writes each name and value pair it receives onto the given request builder.
 */
public class ClaimNodeHeaderSetter(
  private val builder: HttpRequestBuilder
) : (String, String) -> Unit {
  override fun invoke(name: String, value: String) {
    // Each call sets the header on the builder held by this setter.
    builder.header(name, value)
  }
}
