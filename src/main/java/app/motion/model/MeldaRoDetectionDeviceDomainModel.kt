package app.motion.model

/**
 * Per-device detection state: MAC address, display name, icon string and three boolean flags.
 */
data class MeldaRoDetectionDeviceDomainModel(
    val macAddress: String,
    val isMotionDetectionEnabled: Boolean,
    val isCurrentlyUsedForDetection: Boolean,
    val name: String,
    val deviceIcon: String,
    val isThisDevice: Boolean
)
