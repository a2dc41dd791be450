package wifimotiondata

/** The motion detection devices and filters in the data layer (MeldaRoDetectionDevicesDataToDomainMapper). */
data class DataMotionDetectionDevices(val filters: List<DataDradaTecMetadata>, val devices: List<DataDradaTecMetadata>)
