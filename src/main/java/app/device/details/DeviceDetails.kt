// The device-details domain model of GetDeviceDetailsUseCase, with the members its callers read:
// ScheduledInternetFreezeViewModel, devicemapping2.DeviceDetailsMapper for the device details sheet, and the device details
// screen's mappers.
package app.device.details

import app.person.model2.PersonProfile
import app.person.model2.WifiOption
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import devicedetails.DevicePersonAssignment

data class DeviceDetails(
    val macAddress: String,
    val personId: String?,
    val personAssignment: DevicePersonAssignment,
    val name: String,
    val personAssignmentState: PersonAssignmentState,
    val mobilityState: MobilityState,
    val profile: PersonProfile,
    val isConnected: Boolean,
    val featureCapabilities: Collection<DeviceFeature>,
    // The fields that the device details mappers (device.presentation.mapper) read.
    val isFrozen: Boolean,
    val isQuarantined: Boolean,
    val quarantineStatus: QuarantineStatus,
    val iconResourceName: String,
    val connectionMedium: WifiOption,
    val connectionStrengthStatus: ConnectionStrengthType,
    val deviceNodeAssociations: List<DeviceNodeAssociation>,
    val isCurrentDevice: Boolean,
    val isCurrentDeviceMobileAppUuid: Boolean,
    val isRandomMacEnabled: Boolean,
    val wpaConnectivity: WpaConnectivity,
    val operatingSystemName: String,
    val hostName: String,
    val ip: String,
    val isConnectedToFlex: Boolean,
    val isFlexLocation: Boolean,
    val isValsaLinTestEnabled: Boolean,
    val isMiroNexEnabled: Boolean,
    val isIxtaTraModeEnabled: Boolean,
    val lastConnectedAt: Long,
    val personProfileImageUrl: String?
)
