/*
 * Wraps one chosen category, serialized under the "template" key; the field has no default, so the
 * key is required.
 */
package com.galdenix.networktraffic.priority.datasource.prioritystatus.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MidaNoCategoryRequestApiModel(
    @SerialName("template")
    val selectedCategory: MidaNoCategoryTypeApiModel
)
