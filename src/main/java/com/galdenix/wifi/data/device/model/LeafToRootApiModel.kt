/*
 * Serializable link record for a device with id and nickname; omitted optional fields decode to
 * null, and an omitted medium decodes to UNKNOWN.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.Serializable

@Serializable
data class LeafToRootApiModel(val id: String, val nickname: String, val parentId: String? = null, val radio: String? = null, val channel: Int? = null, val medium: ConnectionMediumApiModel = ConnectionMediumApiModel.UNKNOWN)
