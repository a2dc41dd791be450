/*
 * Display state for one device row: its identity, images, current-device flag and protection
 * status.
 */
package app.selvolio.status

data class MiroNexDeviceUiModel(
  val deviceMacAddress: String,
  val deviceName: String,
  val deviceImageUri: String,
  val personImageUrl: String,
  val isCurrentDevice: Boolean,
  val deviceProtectionState: SelvoLioPersonStatus
)
