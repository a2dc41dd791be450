package mobileapp.device

/**
 * Both values are plain strings; no MAC or UUID format is checked here.
 */
data class UpdateMobileAppDeviceUuidRequestDataModel(
  val macAddress: String,
  /** Mobile app device UUID */
  val mobileAppDeviceUuid: String
)
