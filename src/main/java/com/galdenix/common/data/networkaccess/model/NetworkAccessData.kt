package com.galdenix.common.data.networkaccess.model

import kotlinx.serialization.Serializable

/**
 * One network of the location (secure, guest, secondary, flex) with its access state and the
 * devices on it; cached and persisted by the network access source.
 */
@Serializable
data class NetworkAccessData(
    val networkAccessId: NetworkAccessIdDataModel,
    val isEnabled: Boolean,
    val isBlocked: Boolean,
    val deviceMacAddresses: List<String>
)
