package app.motion

import kotlinx.serialization.Serializable

/**
 * One message of the location's live motion channel: its type ("nomotion" when nothing moves) and
 * where it was sensed. Written from its callers (RealTimeChannelLiveMotionCallback,
 * MeldaRoAlarmDataToDomainMapper); declared nowhere.
 */
@Serializable
data class RealTimeMotionMessage(val type: String, val location: Float? = null)
