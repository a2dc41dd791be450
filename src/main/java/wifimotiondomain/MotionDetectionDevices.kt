package wifimotiondomain

/** The motion detection devices and filters in the domain (MeldaRoDetectionDevicesDataToDomainMapper). */
data class MotionDetectionDevices(val filters: List<DradaTecMetadata>, val devices: List<DradaTecMetadata>)
