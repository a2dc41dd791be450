package wifimotiondomain

/** A motion detection device in the domain. Written from its caller (MeldaRoDetectionDeviceDataToDomainMapper); declared nowhere. */
data class DradaTecMetadata(val mac: String, val isMuted: Boolean, val deviceType: String, val placement: String, val model: String, val name: String)
