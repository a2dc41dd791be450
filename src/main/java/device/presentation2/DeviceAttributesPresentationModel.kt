/*
 * Bundles the attributes of one device into one immutable value, so equality, hashing and copy
 * come from the data class. Several fields are sealed states, so readers must handle each case:
 * deviceResourceName may be Unfetched, and mobilityState nests a room state only when Stationary.
 */
package device.presentation2

data class DeviceAttributesPresentationModel(
    val macAddress: String,
    val deviceState: OnlineState,
    val deviceResourceName: ResourceFetchState,
    val deviceNodeAssociationPresentationModel: List<SteeringTarget>,
    val signalStrength: Phase,
    val showSignalStrength: Boolean,
    val isThisDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val quarantineStatus: QuarantineState,
    val deviceProfile: Step,
    val password: String,
    val operatingSystem: String,
    val hostName: String,
    val ipAddress: String,
    val mobilityState: MobilityState,
    val wpa3Capability: Wpa3Capability,
    val personAssignmentState: PersonAssignment,
    val isConnectedToFlex: Boolean,
    val connectionMedium: ConnectionMedium,
    val isFlexLocation: Boolean,
    val isValsaLinTestEnabled: Boolean,
    val featureCapabilities: List<Level2>,
    val featureInfoCapabilities: List<Route>,
    val isMiroNexEnabledCurrentDevice: Boolean,
)
