/*
 * Serializable root wrapper holding the full list of node API models.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodesRootApiModel(
    val nodes: List<NodeApiModel>
)
