package com.galdenix.wifi.data.node.model

import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import kotlinx.serialization.Serializable

/**
 * Only nodes may be absent (null); decoding fails without teldaVio.
 */
@Serializable
data class AllNodesDetailsApiModel(
    val nodes: List<NodeApiModel>? = null,
    val teldaVio: TeldaVioApiModel
)
