package app.motion

/**
 * A data class that represents the details of a device in a WiFi motion detection device group.
 */
public data class MeldaRoDetectionDeviceGroupDataModel(
    var macAddress: String,
    var isMotionDetectionEnabled: Boolean,
    var isCurrentlyUsedForDetection: Boolean,
    var name: String,
    var deviceIcon: String,
    var isThisDevice: Boolean,
)
