/*
 * Non-null lte and disablePorts flags; decoding fails if either field is missing.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class TorsaDexDataModel(
    val lte: Boolean,
    val disablePorts: Boolean
)
