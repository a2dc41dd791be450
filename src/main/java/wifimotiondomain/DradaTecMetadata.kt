package wifimotiondomain

/** A motion detection device in the domain (MeldaRoDetectionDeviceDataToDomainMapper). */
data class DradaTecMetadata(val mac: String, val isMuted: Boolean, val deviceType: String, val placement: String, val model: String, val name: String)
