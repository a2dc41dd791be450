package wifimotiondomain

/** The motion detection devices and filters in the domain. Written from its caller (MeldaRoDetectionDevicesDataToDomainMapper); declared nowhere. */
data class MotionDetectionDevices(val filters: List<DradaTecMetadata>, val devices: List<DradaTecMetadata>)
