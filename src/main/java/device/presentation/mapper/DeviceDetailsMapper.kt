/*
 * Builds the device attributes model for a details screen from one DeviceDetails domain object.
 * The map method copies plain fields across as they are and hands each structured field to an
 * injected mapper. The state flags go to DeviceDetailsStateMapper, the connection option and
 * strength go to ConnectionMediumMapper, node associations go to ConnectionNodeMapper, and the
 * feature list goes to two capability mappers. Each call works only from its input, and the
 * injected mappers are only read.
 */
package device.presentation.mapper

import app.device.details.DeviceDetails
import app.device.details.WpaConnectivity
import app.mapping4.PresentationMapper
import app.person.model2.WifiOption
import device.presentation2.ConnectionNodeMapper
import device.presentation2.DeviceAttributesPresentationModel
import device.presentation2.ResourceFetchState
import device.presentation2.SteeringTarget

/**
 * Each constructor name tells which domain field that mapper receives in map. For example, the
 * quarantine status goes through TimerStateMapper, the mobility state through
 * RoomAssignmentMapper, the profile through SessionStateMapper and the WPA connectivity through
 * PresentationStateMapper.
 */
class DeviceDetailsMapper(
    private val deviceConnectionMediumDomainToPresentationMapper: ConnectionMediumMapper,
    private val deviceDetailsStatePresentationMapper: DeviceDetailsStateMapper,
    private val deviceNodeAssociationDomainToPresentationMapper: ConnectionNodeMapper,
    private val quarantineStatusDomainToPresentationModelMapper: TimerStateMapper,
    private val signalStrengthDomainToPresentationMapper: SignalStrengthMapper,
    private val personAssignmentDomainToPresentationMapper: DeviceStatusMapper,
    private val deviceWpa3CapabilityDomainToPresentationMapper: PresentationStateMapper,
    private val deviceMobilityStateDomainToPresentationMapper: RoomAssignmentMapper,
    private val profileDomainToPresentationMapper: SessionStateMapper,
    private val deviceDetailsFeatureCapabilityDomainToPresentationMapper: DeviceCapabilityMapper,
    private val deviceInfoFeatureCapabilityDomainToPresentationMapper: DeviceInfoCapabilityMapper,
) : PresentationMapper<DeviceDetails, DeviceAttributesPresentationModel>() {

    /**
     * The association list always starts with one SteeringTarget.Device entry for the device's own
     * medium, followed by one entry per domain association in order, where only index 0 gets
     * drawNode true. For example, two associations give three entries. The medium is mapped twice
     * with the same input. The signal strength is shown only when the device is connected and the
     * medium is not the unspecified option. The password is the WPA2 password, or empty for
     * Wpa3Connected; that when has no else, so it covers exactly these two subtypes.
     */
    override fun map(input: DeviceDetails) = DeviceAttributesPresentationModel(
        macAddress = input.macAddress,
        deviceState = deviceDetailsStatePresentationMapper.toPresentation(
            DeviceDetailsStateMapper.MapperInput(
                isFrozen = input.isFrozen,
                isOnline = input.isConnected,
                isQuarantine = input.isQuarantined
            )
        ),
        deviceResourceName = ResourceFetchState.Fetched(
            resourceName = input.iconResourceName
        ),
        deviceNodeAssociationPresentationModel = listOf(
            SteeringTarget.Device(
                connectionMedium = deviceConnectionMediumDomainToPresentationMapper.toPresentation(
                    ConnectionMediumMapper.MapperInput(
                        connectionMediumDomainModel = input.connectionMedium,
                        signalStrength = input.connectionStrengthStatus,
                        drawConnection = true
                    )
                )
            )
        ) + input.deviceNodeAssociations.mapIndexed { index, value ->
            deviceNodeAssociationDomainToPresentationMapper.toPresentation(
                ConnectionNodeMapper.MapperInput(
                    nodeAssociation = value,
                    drawNode = index == 0
                )
            )
        },
        signalStrength = signalStrengthDomainToPresentationMapper.toPresentation(input.connectionStrengthStatus),
        showSignalStrength = input.connectionMedium != WifiOption.UnspecifiedWifiOption && input.isConnected,
        isThisDevice = input.isCurrentDevice,
        isRandomMacEnabled = input.isRandomMacEnabled,
        quarantineStatus = quarantineStatusDomainToPresentationModelMapper
            .toPresentation(input.quarantineStatus),
        deviceProfile = profileDomainToPresentationMapper
            .toPresentation(input.profile),
        password = when (val password = input.wpaConnectivity) {
            is WpaConnectivity.Wpa2Connected -> password.password
            is WpaConnectivity.Wpa3Connected -> ""
        },
        operatingSystem = input.operatingSystemName,
        hostName = input.hostName,
        ipAddress = input.ip,
        mobilityState = deviceMobilityStateDomainToPresentationMapper
            .toPresentation(input.mobilityState),
        wpa3Capability = deviceWpa3CapabilityDomainToPresentationMapper
            .toPresentation(input.wpaConnectivity),
        personAssignmentState = personAssignmentDomainToPresentationMapper
            .toPresentation(input.personAssignmentState),
        isConnectedToFlex = input.isConnectedToFlex,
        connectionMedium = deviceConnectionMediumDomainToPresentationMapper.toPresentation(
            ConnectionMediumMapper.MapperInput(
                connectionMediumDomainModel = input.connectionMedium,
                signalStrength = input.connectionStrengthStatus,
                drawConnection = true
            )
        ),
        isFlexLocation = input.isFlexLocation,
        isValsaLinTestEnabled = input.isValsaLinTestEnabled,
        featureCapabilities = input.featureCapabilities.map {
            // Both capability lists are mapped from the same featureCapabilities list, so they
            // share length and order, and index i in each describes the same feature.
            deviceDetailsFeatureCapabilityDomainToPresentationMapper.toPresentation(it)
        },
        featureInfoCapabilities = input.featureCapabilities.map {
            // The same feature gets a second reading here as a Route; for example, Owner is
            // Critical in the list above but Route.Profile here.
            deviceInfoFeatureCapabilityDomainToPresentationMapper.toPresentation(it)
        },
        isMiroNexEnabledCurrentDevice = input.isMiroNexEnabled && input.isCurrentDeviceMobileAppUuid
    )
}
