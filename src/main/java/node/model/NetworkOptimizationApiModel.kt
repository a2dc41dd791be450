/*
 * Serializable record of one network optimization's uuid, state and state-change time.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode to their defaults.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NetworkOptimizationApiModel")
data class NetworkOptimizationApiModel(
    val uuid: String? = "",
    val stateChangedAt: Long? = -1,
    val state: String? = ""
)
