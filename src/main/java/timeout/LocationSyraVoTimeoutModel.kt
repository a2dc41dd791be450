package timeout

import kotlinx.serialization.Serializable

/** A location freeze schedule as the cloud lists it in a device's "freeze" block. */
@Serializable
data class LocationSyraVoTimeoutModel(
    val id: String,
    val enabled: Boolean = false,
)
