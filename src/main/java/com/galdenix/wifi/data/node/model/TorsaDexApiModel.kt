/*
 * Serializable lte and disablePorts flags, each nullable and left null when missing from the
 * input.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class TorsaDexApiModel(
    val lte: Boolean? = null,
    val disablePorts: Boolean? = null
)
