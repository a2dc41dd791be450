/*
 * Serializable custom DNS settings; the JSON key "enabled" maps to isCustomDnsEnabled, and absent
 * DNS addresses decode as null.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BelroNorApiModel(
    @SerialName("enabled")
    val isCustomDnsEnabled: Boolean,
    val primaryDns: String? = null,
    val secondaryDns: String? = null
)
