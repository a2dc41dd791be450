/*
 * Serializable device record of MAC, IP, name and port forwards; every field defaults to null, so
 * JSON omitting any key still decodes.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.Serializable
import com.galdenix.common.data.advancedsettings.model.PortForwardingDetailsApiModel as PortForwardApiModel

@Serializable
data class BrareViaApiModel(
    val mac: String? = null,
    val ip: String? = null,
    val name: String? = null,
    val portForwards: List<PortForwardApiModel>? = null
)
