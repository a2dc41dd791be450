/*
 * Decoded description of a device kind: only id must be present, and every other field falls back
 * to null, zero or false when its key is absent.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceKindApiModel(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val score: Float = 0f,
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val source: String? = null,
    val confidence: Float = 0f,
    val stationary: Boolean = false,
    val typeIdentified: Boolean = false,
)
