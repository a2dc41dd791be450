/*
 * Decoded device category, brand and name; every field has a default, so keys absent from the
 * input still decode.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCategoryApiModel(
    val category: String? = null,
    val brand: String? = null,
    val name: String? = null,
    val typeIdentified: Boolean = false
)
