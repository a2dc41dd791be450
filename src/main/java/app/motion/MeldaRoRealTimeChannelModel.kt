package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents a message received on the real-time WiFi motion channel.
 *
 * @param motionDetectedAtInMilliseconds Timestamp of when the motion was detected.
 * @param location Location where the motion was detected.
 * @param intensity The intensity of the motion.
 * @param active_links The number of active links.
 */
@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.MeldaRoRealTimeChannelModel")
data class MeldaRoRealTimeChannelModel(
    @SerialName("ts") val motionDetectedAtInMilliseconds: Double? = null,
    val location: String,
    val intensity: Float? = null,
    val active_links: Int
)
