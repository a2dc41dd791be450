/*
 * UPnP state whose two flags default to null when absent from the JSON.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable

@Serializable
data class UniversalPlugAndPlayApiModel(
    val enabled: Boolean? = null,
    val modeRealized: Boolean? = null
)
