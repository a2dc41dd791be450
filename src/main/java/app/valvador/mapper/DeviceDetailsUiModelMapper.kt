/*
 * Builds the device-details attribute UI model from a DeviceAttributesPresentationModel, picking
 * one of four variants by WPA3 capability and mobility state. The capability flags are worked out
 * once from the input's route and level lists, and every variant uses them. Each field that needs
 * conversion goes to its injected sub-mapper: device state, icon, signal strength, associations,
 * quarantine, profile and password. The variants differ in their extra fields. The two WPA3
 * variants add a network type name read from string resources. The two stationary variants add
 * room data, and the two non-WPA3 variants add password text.
 */
package app.valvador.mapper

import android.content.res.Resources
import com.galdenix.wifi.ui.devicedetails.model.DeviceAttributesUiModel
import com.galdenix.wifi.ui.devicedetails.widget.ConnectionStrengthView.SignalBadge
import com.plumewifi.plume.R
import device.presentation2.ConnectionMedium
import device.presentation2.DeviceAttributesPresentationModel
import device.presentation2.Level2
import device.presentation2.MobilityState
import device.presentation2.RoomAssignmentState
import device.presentation2.Route
import device.presentation2.Wpa3Capability
import app.common.mapper2.UiMapper

/**
 * Keeps no mutable state of its own, only the injected sub-mappers and Resources. Resources is
 * read only for the primary Wi-Fi network type label in the two WPA3 branches.
 */
class DeviceDetailsUiModelMapper(
    private val statePresentationToUiMapper: DeviceDetailsStateMapper,
    private val signalStrengthPresentationToUiMapper: SignalStrengthPresentationToUiMapper,
    private val podAssociationPresentationToUiMapper: AssociationPresentationToUiMapper,
    private val quarantineStatusPresentationToUiModelMapper: DurationPresentationToUiMapper,
    private val personProfilePresentationToUiMapper: ProfileTypeMapper,
    private val deviceIconPresentationToUiMapper: ProfileImageStateMapper,
    private val deviceDetailsPasswordPresentationToUiMapper: PasswordMapper,
    private val resources: Resources,
) : UiMapper<Any, Any>() {
    /**
     * Callers get the chosen variant typed as Any. Every branch fills the shared fields the same
     * way and differs only in the fields its variant adds.
     */
    override fun mapInput(input: Any): Any {
        // The cast throws ClassCastException for any other input type. After it, input is
        // smart-cast for the rest of the method.
        input as DeviceAttributesPresentationModel
        //common data
        val supportSupportFeatureAvailable = input.featureInfoCapabilities
            .any { it is Route.Support }
        // Support is offered only when both Route.Support and Route.Home appear, because every
        // branch joins the two flags with &&. For example, a list holding only Route.Support gives
        // false. An empty capability list makes all four route flags false.
        val rebootFeatureAvailable = input.featureInfoCapabilities
            .any { it is Route.Home }

        // Feeds both personalProfileAvailable and isDeviceProfileEditable in every branch, so the
        // two UI flags always match.
        val personalProfileAvailable =
            input.featureInfoCapabilities.any { it is Route.Profile }

        // Read only by the two stationary branches; the roomless and pod-associated variants take
        // no help flag.
        val helpFeatureAvailable = input.featureInfoCapabilities
            .any { it is Route.Help }

        // Checks the separate featureCapabilities list, not the route list. It is true if any
        // entry is Level2.Medium or Level2.Unknown, and false for an empty list.
        val isModelValsaLinTestAvailable =
            input.featureCapabilities.any { it is Level2.Medium || it is Level2.Unknown }

        // Branch order matters: the first test needs both stationary and WPA3 enabled, so the
        // later single-condition tests see only what it rejected. For example, a stationary device
        // without WPA3 skips the first two tests and lands in the third, while a non-stationary
        // device without WPA3 falls to else.
        return when {
            input.mobilityState is MobilityState.Stationary && input.wpa3Capability is Wpa3Capability.Enabled -> {
                // The signalStrength cast to SignalBadge assumes that mapper yields a SignalBadge,
                // and its mapInput returns one for each Phase it lists and throws on any other.
                // The cast to Stationary cannot fail here because the branch condition checked it.
                // roomName falls back to an empty string unless the room state is Assigned; for
                // example, Assigned with "Kitchen" gives roomName "Kitchen" and isRoomAssigned
                // true.
                DeviceAttributesUiModel.RoomAttributesUiModel.RoomNetworkTypeAttributesUiModel(
                    stateUiModel = statePresentationToUiMapper.map(input.deviceState),

                    deviceResourceName = deviceIconPresentationToUiMapper.map(input.deviceResourceName),
                    signalStrength = signalStrengthPresentationToUiMapper.map(input.signalStrength) as SignalBadge,
                    showSignalStrength = input.showSignalStrength,
                    podAssociations = input.deviceNodeAssociationPresentationModel.map {
                        // Associations are mapped one by one, keeping list order. An empty list
                        // gives an empty podAssociations, and isDeviceAssociated is then false.
                        podAssociationPresentationToUiMapper.map(it)
                    },
                    isPartiallyBlocked = input.isThisDevice,
                    quarantineStatus = quarantineStatusPresentationToUiModelMapper.map(input.quarantineStatus),
                    deviceProfile = personProfilePresentationToUiMapper.map(input.deviceProfile),
                    operatingSystem = input.operatingSystem,
                    hostName = input.hostName,
                    ipAddress = input.ipAddress,
                    macAddress = input.macAddress,
                    roomName = ((input.mobilityState as MobilityState.Stationary).roomAssignmentState
                        as? RoomAssignmentState.Assigned)?.roomName ?: "",
                    networkTypeName = resources.getString(R.string.device_more_info_primary_wifi),
                    supportFeatureAvailable = supportSupportFeatureAvailable && rebootFeatureAvailable,
                    helpFeatureAvailable = helpFeatureAvailable,
                    personalProfileAvailable = personalProfileAvailable,
                    isConnectedToFlex = input.isConnectedToFlex,
                    isEthernet = input.connectionMedium is ConnectionMedium.Ethernet,
                    isDrasaNo = input.isFlexLocation,
                    isValsaLinTestEnabled = input.isValsaLinTestEnabled,
                    isModelValsaLinTestAvailable = isModelValsaLinTestAvailable,
                    isMiroNexEnabled = input.isMiroNexEnabledCurrentDevice,
                    // The variant's other fields: from the input where it holds them, else false.
                    isDeviceSecured = false,
                    isDeviceAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                    isDeviceProfileEditable = personalProfileAvailable,
                    isDeviceRemovable = false, isDeviceBlocked = false, isDeviceGuest = false,
                    isDeviceManaged = false, isDeviceUpgradable = false, isDeviceRestartable = false,
                    isRoomAssigned = (input.mobilityState as MobilityState.Stationary).roomAssignmentState is RoomAssignmentState.Assigned,
                    isNetworkTypeEnabled = true,
                )
            }
            // Reached only for WPA3-enabled devices that are not stationary, so this variant reads
            // nothing from MobilityState.
            input.wpa3Capability is Wpa3Capability.Enabled -> {
                // Carries the same shared fields as the first variant but has no roomName,
                // isRoomAssigned or helpFeatureAvailable. It still takes the network type label
                // from resources and sets isNetworkTypeEnabled to true.
                DeviceAttributesUiModel.RoomAttributesUiModel.NetworkTypeRoomlessAttributesUiModel(
                    stateUiModel = statePresentationToUiMapper.map(input.deviceState),

                    deviceResourceName = deviceIconPresentationToUiMapper.map(input.deviceResourceName),
                    signalStrength = signalStrengthPresentationToUiMapper.map(input.signalStrength) as SignalBadge,
                    showSignalStrength = input.showSignalStrength,
                    podAssociations = input.deviceNodeAssociationPresentationModel.map {
                        podAssociationPresentationToUiMapper.map(it)
                    },
                    isPartiallyBlocked = input.isThisDevice,
                    quarantineStatus = quarantineStatusPresentationToUiModelMapper.map(input.quarantineStatus),
                    deviceProfile = personProfilePresentationToUiMapper.map(input.deviceProfile),
                    operatingSystem = input.operatingSystem,
                    hostName = input.hostName,
                    ipAddress = input.ipAddress,
                    macAddress = input.macAddress,
                    networkTypeName = resources.getString(R.string.device_more_info_primary_wifi),
                    supportFeatureAvailable = supportSupportFeatureAvailable && rebootFeatureAvailable,
                    personalProfileAvailable = personalProfileAvailable,
                    isConnectedToFlex = input.isConnectedToFlex,
                    isEthernet = input.connectionMedium is ConnectionMedium.Ethernet,
                    isDrasaNo = input.isFlexLocation,
                    isValsaLinTestEnabled = input.isValsaLinTestEnabled,
                    isModelValsaLinTestAvailable = isModelValsaLinTestAvailable,
                    isMiroNexEnabled = input.isMiroNexEnabledCurrentDevice,
                    // The variant's other fields: from the input where it holds them, else false.
                    isDeviceSecured = false,
                    isDeviceAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                    isDeviceProfileEditable = personalProfileAvailable,
                    isDeviceRemovable = false, isDeviceBlocked = false, isDeviceGuest = false,
                    isDeviceManaged = false, isDeviceUpgradable = false, isDeviceRestartable = false,
                    isNetworkTypeEnabled = true,
                )
            }
            // Reached for stationary devices whose WPA3 capability is not Enabled. The casts to
            // Stationary inside cannot fail for the same reason as in the first branch.
            input.mobilityState is MobilityState.Stationary -> {
                // Adds passwordText, built by passing both the password and isConnectedToFlex to
                // the password mapper in one MapperInput. Room fields work as in the first branch.
                // isPodAssociated and isDeviceAssociated both come from the association list being
                // non-empty.
                DeviceAttributesUiModel.DefaultAttributesUiModel.NetworkTypeAttributesUiModel(
                    stateUiModel = statePresentationToUiMapper.map(input.deviceState),
                    deviceResourceName = deviceIconPresentationToUiMapper.map(input.deviceResourceName),
                    signalStrength = signalStrengthPresentationToUiMapper.map(input.signalStrength) as SignalBadge,
                    showSignalStrength = input.showSignalStrength,
                    podAssociations = input.deviceNodeAssociationPresentationModel.map {
                        // Here too, an empty association list makes podAssociations empty and both
                        // association flags false.
                        podAssociationPresentationToUiMapper.map(it)
                    },
                    isPartiallyBlocked = input.isThisDevice,
                    quarantineStatus = quarantineStatusPresentationToUiModelMapper.map(input.quarantineStatus),
                    deviceProfile = personProfilePresentationToUiMapper.map(input.deviceProfile),
                    operatingSystem = input.operatingSystem,
                    hostName = input.hostName,
                    ipAddress = input.ipAddress,
                    macAddress = input.macAddress,
                    roomName = ((input.mobilityState as MobilityState.Stationary).roomAssignmentState
                        as? RoomAssignmentState.Assigned)?.roomName ?: "",
                    supportFeatureAvailable = supportSupportFeatureAvailable && rebootFeatureAvailable,
                    helpFeatureAvailable = helpFeatureAvailable,
                    personalProfileAvailable = personalProfileAvailable,
                    passwordText = deviceDetailsPasswordPresentationToUiMapper.map(
                        PasswordMapper.MapperInput(
                            input.password,
                            input.isConnectedToFlex
                        )
                    ),
                    isConnectedToFlex = input.isConnectedToFlex,
                    isEthernet = input.connectionMedium is ConnectionMedium.Ethernet,
                    isDrasaNo = input.isFlexLocation,
                    isValsaLinTestEnabled = input.isValsaLinTestEnabled,
                    isModelValsaLinTestAvailable = isModelValsaLinTestAvailable,
                    isMiroNexEnabled = input.isMiroNexEnabledCurrentDevice,
                    // The variant's other fields: from the input where it holds them, else false.
                    isDeviceSecured = false,
                    isDeviceAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                    isDeviceProfileEditable = personalProfileAvailable,
                    isDeviceRemovable = false, isDeviceBlocked = false, isDeviceGuest = false,
                    isDeviceManaged = false, isDeviceUpgradable = false, isDeviceRestartable = false,
                    isRoomAssigned = (input.mobilityState as MobilityState.Stationary).roomAssignmentState is RoomAssignmentState.Assigned,
                    isPodAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                )
            }

            else -> {
                // Fallback for devices that are neither stationary nor WPA3 enabled, so it has no
                // room, help or network type fields. Like the third variant, it carries
                // passwordText built from the same MapperInput, and isPodAssociated follows the
                // association list.
                DeviceAttributesUiModel.DefaultAttributesUiModel.PodAssociatedAttributesUiModel(
                    stateUiModel = statePresentationToUiMapper.map(input.deviceState),
                    deviceResourceName = deviceIconPresentationToUiMapper.map(input.deviceResourceName),
                    signalStrength = signalStrengthPresentationToUiMapper.map(input.signalStrength) as SignalBadge,
                    showSignalStrength = input.showSignalStrength,
                    podAssociations = input.deviceNodeAssociationPresentationModel.map {
                        // Same association mapping as above.
                        podAssociationPresentationToUiMapper.map(it)
                    },
                    isPartiallyBlocked = input.isThisDevice,
                    quarantineStatus = quarantineStatusPresentationToUiModelMapper.map(input.quarantineStatus),
                    deviceProfile = personProfilePresentationToUiMapper.map(input.deviceProfile),
                    operatingSystem = input.operatingSystem,
                    hostName = input.hostName,
                    ipAddress = input.ipAddress,
                    macAddress = input.macAddress,
                    supportFeatureAvailable = supportSupportFeatureAvailable && rebootFeatureAvailable,
                    personalProfileAvailable = personalProfileAvailable,
                    isConnectedToFlex = input.isConnectedToFlex,
                    isEthernet = input.connectionMedium is ConnectionMedium.Ethernet,
                    isDrasaNo = input.isFlexLocation,
                    isValsaLinTestEnabled = input.isValsaLinTestEnabled,
                    isModelValsaLinTestAvailable = isModelValsaLinTestAvailable,
                    isMiroNexEnabled = input.isMiroNexEnabledCurrentDevice,
                    // The variant's other fields: from the input where it holds them, else false.
                    isDeviceSecured = false,
                    isDeviceAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                    isDeviceProfileEditable = personalProfileAvailable,
                    isDeviceRemovable = false, isDeviceBlocked = false, isDeviceGuest = false,
                    isDeviceManaged = false, isDeviceUpgradable = false, isDeviceRestartable = false,
                    isPodAssociated = input.deviceNodeAssociationPresentationModel.isNotEmpty(),
                    passwordText = deviceDetailsPasswordPresentationToUiMapper.map(
                        PasswordMapper.MapperInput(
                            input.password,
                            input.isConnectedToFlex
                        )
                    ),
                )
            }
        }
    }
}
