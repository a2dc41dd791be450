/*
 * Bundles everything shown about one device into a single immutable value: its addresses and
 * names, link quality, connection, quarantine and access flags, the nodes it is associated with,
 * and the person and room it belongs to. The sealed-type fields (MobilityState,
 * PersonAssignmentState, WpaConnectivity) carry data only in the variants that need it, so
 * consumers branch with when instead of checking nullable fields.
 */
package app.device.details

import app.device.models.DeviceDomainModel
import app.person.model2.PersonProfile
import app.person.model2.WifiOption
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, so two instances
 * compare unequal if any single flag differs.
 */
data class DeviceDetailsDomainModel(
    val personId: String?,
    val name: String,
    val macAddress: String,
    val ip: String,
    val iconResourceName: String,
    val connectionMedium: WifiOption,
    val freqBand: String?,
    val lastConnectedAt: Long,
    val connectionStrengthScore: Float,
    val connectionStrengthStatus: ConnectionStrengthType,
    val deviceNodeAssociations: List<DeviceNodeAssociation>,
    val isConnected: Boolean,
    val isQuarantined: Boolean,
    val isCurrentDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val quarantineStatus: QuarantineStatus,
    val isTimeoutActive: Boolean,
    val isFrozen: Boolean,
    val accessMode: DeviceDomainModel.AccessMode,
    val mobilityState: MobilityState,
    val operatingSystemName: String,
    val hostName: String,
    val wpaConnectivity: WpaConnectivity,
    val personProfileImageUrl: String?,
    val personAssignmentState: PersonAssignmentState,
    val profile: PersonProfile,
    val isConnectedToFlex: Boolean,
    val isFlexLocation: Boolean,
    val isValsaLinTestEnabled: Boolean,
    val isMiroNexEnabled: Boolean,
    val featureCapabilities: Collection<AuthenticationDataSourceProvider>,
    val isIxtaTraModeEnabled: Boolean,
    val isCurrentDeviceMobileAppUuid: Boolean,
)
