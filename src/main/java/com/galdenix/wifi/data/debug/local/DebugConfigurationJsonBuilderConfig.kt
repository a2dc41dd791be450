package com.galdenix.wifi.data.debug.local

import kotlinx.serialization.json.JsonBuilder as d_2

/**
 * Passed as a builder block so callers can configure a JSON builder by invoking this object
 * directly; decoding then skips keys the models do not declare.
 */
object DebugConfigurationJsonBuilderConfig: (d_2) -> Unit {

    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
