/*
 * Response wrapper whose claimed list of nodes must be present when decoded.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class VallaToResponseApiModel(
    val claimed: List<NodeApiModel>
)
