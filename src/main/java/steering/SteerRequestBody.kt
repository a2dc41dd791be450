package steering

import kotlinx.serialization.Serializable

/** The body of PUT .../devices/{macAddress}/forcedSteer: the device to steer. */
@Serializable
data class SteerRequestBody(
    val macAddress: String,
)
