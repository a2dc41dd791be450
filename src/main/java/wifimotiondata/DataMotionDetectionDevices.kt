package wifimotiondata

/** The motion detection devices and filters in the data layer. Written from its caller (MeldaRoDetectionDevicesDataToDomainMapper); declared nowhere. */
data class DataMotionDetectionDevices(val filters: List<DataDradaTecMetadata>, val devices: List<DataDradaTecMetadata>)
