package app.backoff

import kotlinx.serialization.Serializable

/** A device offered for the location timeout, and whether it is selected to be frozen. */
@Serializable
data class DeviceModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
