/*
 * Serializable envelope whose optional data field carries WAN configuration.
 */
package node.model

import kotlinx.serialization.Serializable

@Serializable
data class WanConfigurationApiModel(
    val data: WanConfigurationDataApiModel? = null,
)
