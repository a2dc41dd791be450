/*
 * Configures the JSON format for decoding the stored location identifier to ignore unknown keys.
 */
package com.galdenix.wifi.data.network

import kotlinx.serialization.json.JsonBuilder

internal val LocationIdJsonConfig: JsonBuilder.() -> Unit = {
    this.ignoreUnknownKeys = true
}
