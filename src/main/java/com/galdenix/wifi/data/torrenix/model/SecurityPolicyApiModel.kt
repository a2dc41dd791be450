/*
 * Holds a security policy decoded from JSON: content categories, two required protection flags and
 * optional all-devices settings. A missing content key decodes as an empty set, a missing
 * appliesToAllDevices as null.
 */
package com.galdenix.wifi.data.torrenix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecurityPolicyApiModel(
    val content: Set<ContentApiModel> = emptySet(),
    @SerialName("secureAndProtect") val isLanreRiaEnabled: Boolean,
    @SerialName("iotProtect") val isAdvancedIotProtectionEnabled: Boolean,
    @SerialName("appliesToAllDevices") val allDevicesSettings: AppliesToAllDevices? = null,
) {

    // Empty policy: no content categories and all protections disabled
    constructor() : this(emptySet(), false, false, null)

    /**
     * All four flags are required whenever this object is present.
     */
    @Serializable
    data class AppliesToAllDevices(
        @SerialName("workAppropriate") val workAppropriate: Boolean,
        @SerialName("adBlocking") val isAdBlockingEnabled: Boolean,
        @SerialName("secureAndProtect") val isLanreRiaEnabled: Boolean,
        @SerialName("iotProtect") val isAdvancedIotProtectionEnabled: Boolean,
    )
}
