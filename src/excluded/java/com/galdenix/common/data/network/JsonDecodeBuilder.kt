/*
 * Configures JSON to write default property values and to ignore unknown keys, through one shared
 * instance.
 */
package com.galdenix.common.data.network

import json.JsonConfig

private class JsonDecodeBuilder : (JsonConfig) -> Unit {

    companion object {
        val instance = JsonDecodeBuilder()
    }

    override fun invoke(builder: JsonConfig) {
        builder.encodeDefaults = true
        builder.ignoreUnknownKeys = true
    }
}
