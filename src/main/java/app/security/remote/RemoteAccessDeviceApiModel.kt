package app.security.remote

import daterange.DateRangeApiModel
import daterange.DateRangeWithNameApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One device's remote-connection settings in the location's remote access protection policy. */
@Serializable
data class RemoteAccessDeviceApiModel(
    val allowAllRemoteConnections: DateRangeApiModel? = null,
    val allowRemoteConnections: List<DateRangeWithNameApiModel>? = null,
    @SerialName("mac") val deviceMacAddress: String,
)
