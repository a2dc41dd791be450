/*
 * Groups the internet, ipsec and radius sections of a status payload; none has a default, so
 * decoding fails if any section is missing.
 */
package com.galdenix.wifi.data.flex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NorbeVanStatusApiModel(
    val internet: InternetApiModel,
    @SerialName("ipsec")
    val dataCenter: DataCenterApiModel,
    @SerialName("radius")
    val authentication: AuthenticationApiModel,
)
