package wifimotiondomain

/** A live motion message in the domain: whether motion is sensed, where, and its type. Written from its callers (MeldaRoAlarmDataToDomainMapper, MeldaRoDataRepository); declared nowhere. */
data class MeldaRoAlarm(val isMotionDetected: Boolean, val location: Float, val type: String)
