/*
 * Configured network mode values, serialized as the strings router, auto or bridge.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProvisionedNetworkModeTypeApi {
    @SerialName("router") ROUTER,
    @SerialName("auto") AUTO,
    @SerialName("bridge") BRIDGE;
}
