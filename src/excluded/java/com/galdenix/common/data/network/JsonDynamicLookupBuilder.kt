/*
 * Configures JSON to omit default values and to serialize values typed as Any contextually through
 * DynamicLookupSerializer, exposed as one shared instance.
 */
package com.galdenix.common.data.network

import json.JsonConfig
import kotlinx.serialization.modules.SerializersModule
import serializers.DynamicLookupSerializer

private class JsonDynamicLookupBuilder : (JsonConfig) -> Unit {

    companion object {
        val instance = JsonDynamicLookupBuilder()
    }

    override fun invoke(builder: JsonConfig) {
        builder.encodeDefaults = false
        val module = SerializersModule {
            contextual(Any::class, DynamicLookupSerializer)
        }
        builder.serializersModule = module
    }
}
