/*
 * Serializable record of one network's access state: its identifier, purgatory and captive-portal
 * flags, and a list of device MAC addresses.
 */
package com.galdenix.common.data.networkaccess.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAccessDetailsDataModel(
    val networkId: NetworkAccessIdDataModel,
    val isPurgatory: Boolean,
    val captivePortal: Boolean,
    val deviceMacAddresses: List<String>
)
