/*
 * Serializable bandwidth limit holding an enabled flag, a limit type, and upload and download
 * amounts as doubles.
 */
package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.Serializable

@Serializable
class BandwidthLimitApiModel(
    val enabled: Boolean,
    val type: BandwidthTypeApiModel,
    val upload: Double,
    val download: Double
)
