package wifimotiondata

/** A motion detection device in the data layer (MeldaRoDetectionDeviceDataToDomainMapper). */
data class DataDradaTecMetadata(val mac: String, val isMuted: Boolean, val deviceType: String, val placement: String, val model: String, val name: String)
