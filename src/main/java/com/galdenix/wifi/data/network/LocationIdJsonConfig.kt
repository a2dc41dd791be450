package com.galdenix.wifi.data.network

import kotlinx.serialization.json.JsonBuilder as JsonConfig

/**
 * Ignoring unknown keys lets a stored identifier with extra fields still decode instead of being
 * removed.
 */
internal val LocationIdJsonConfig: JsonConfig.() -> Unit = {
    this.ignoreUnknownKeys = true
}
