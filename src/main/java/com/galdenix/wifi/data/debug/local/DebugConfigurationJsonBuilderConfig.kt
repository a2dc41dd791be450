package com.galdenix.wifi.data.debug.local

import kotlinx.serialization.json.JsonBuilder

/**
 * Passed as a builder block so callers can configure a JSON builder by invoking this object
 * directly; decoding then skips keys the models do not declare.
 */
object DebugConfigurationJsonBuilderConfig: (JsonBuilder) -> Unit {

    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
