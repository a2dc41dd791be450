/*
 * Network modes in effect, read from the strings router or bridge.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RealizedNetworkModeTypeApi {
    @SerialName("router") ROUTER,
    @SerialName("bridge") BRIDGE,
    /**
     * UNDEFINED has no SerialName, so kotlinx uses its constant name.
     */
    UNDEFINED;
}
