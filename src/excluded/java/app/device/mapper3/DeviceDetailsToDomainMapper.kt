package app.device.mapper3

import app.device.details.DeviceDetails
import app.device.details.FeatureCapability
import app.device.models.RandomMacLinkState
import app.speedtest2.StatefulItem
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.data.device.mapper.DeviceDetailsFeatureCapabilityDataToDomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.person.model.ProfileDataModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
import person.mapper.ProfileDataToDomainMapper
import wpa.WpaConnectivityDataModel

/**
 * Maps a [MapperInput] object to a [DeviceDetails] domain model.
 *
 * This mapper transforms the data-layer representation of a device's detailed information
 * into a format suitable for the domain and UI layers. It uses several specialized mappers
 * for nested data structures like access modes, node associations, and mobility states.
 *
 * @property teldaVioToDeviceNodeAssociationDataToDomainMapper Maps graph edges to domain node associations.
 * @property accessModeDataToDomainPurgatoryMapper Maps data models to domain models when a device is in purgatory.
 * @property accessModeDataToDomainNonPurgatoryMapper Maps data models to domain models for a standard device state.
 * @property deviceMobilityStateDataToDomainMapper Maps the device's mobility state from the data layer to the domain layer.
 * @property deviceWpaConnectivityDataToDomainMapper Maps the device's WPA connectivity state.
 * @property personAssignmentStateDataToDomainMapper Maps the state of a device's user assignment.
 * @property connectionMediumDataToDomainMapper Maps the device's connection medium (e.g., Wi-Fi, Ethernet).
 * @property deviceDetailsFeatureCapabilityDataToDomainMapper Maps features that are supported by the device.
 * @property quarantineStatusDataToDomainMapper Maps the device's quarantine status.
 * @property profileDataToDomainModelMapper Maps the user profile associated with the device.
 */

class DeviceDetailsToDomainMapper(
    private val teldaVioToDeviceNodeAssociationDataToDomainMapper: ConnectionMediumEdgeMapper,
    private val accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
    private val accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
    private val deviceMobilityStateDataToDomainMapper: MobilityStateDataToDomainMapper,
    private val deviceWpaConnectivityDataToDomainMapper: ConnectionEventToDomainMapper,
    private val personAssignmentStateDataToDomainMapper: StringToConnectionMediumMapper,
    private val connectionMediumDataToDomainMapper: ConnectionMediumDomainMapper,
    private val deviceDetailsFeatureCapabilityDataToDomainMapper: DeviceDetailsFeatureCapabilityDataToDomainMapper,
    private val quarantineStatusDataToDomainMapper: QuarantineDataToDomainMapper,
    private val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
) : DomainMapper<DeviceDetailsToDomainMapper.MapperInput, DeviceDetails>() {

    /**
     * A data class that holds all the necessary data to map from the data layer to the domain layer
     * for device details.
     *
     * @property device The core device data model.
     * @property isCurrentDevice Indicates if the device is the one being currently used by the user.
     * @property isPurgatory Indicates if the device is in a quarantine/purgatory state.
     * @property randomizedMacAddressSettings The state of random MAC address settings for the Wi-Fi network.
     * @property roomName The name of the room where the device is located.
     * @property personProfileImageUrl The URL for the profile image of the person associated with the device.
     * @property personName The name of the person the device is assigned to.
     * @property wpaConnectivity The WPA connectivity data model for the device.
     * @property profile The profile of the person the device is assigned to.
     * @property isIxtaTraModeEnabled Indicates if the IoT onboarding mode is active.
     * @property isFlexLocation Indicates if the device is in a Flex location.
     * @property isValsaLinTestEnabled Indicates if the speed test feature is enabled for the device.
     * @property featureStates A collection of states for features available for the device.
     * @property teldaVio The network topology graph data.
     * @property nodes A collection of network nodes from the force graph.
     */
    data class MapperInput(
        val device: DeviceDataModel,
        val isCurrentDevice: Boolean,
        val isPurgatory: Boolean,
        val randomizedMacAddressSettings: RandomMacLinkState,
        val roomName: String,
        val personProfileImageUrl: String,
        val personName: String,
        val wpaConnectivity: WpaConnectivityDataModel,
        val profile: ProfileDataModel,
        val isIxtaTraModeEnabled: Boolean,
        val isFlexLocation: Boolean,
        val isValsaLinTestEnabled: Boolean,
        val featureStates: Collection<StatefulItem>,
        val teldaVio: TeldaVioDataModel,
        val nodes: Collection<NodeDetailsDataModel>,
    )

    /**
     * Maps the input [MapperInput] to a [DeviceDetails] domain model.
     *
     * This function handles the logic of assembling the device detail view, including:
     * - Mapping connection medium and strength.
     * - Finding and mapping all associated network nodes (pods).
     * - Determining the device's access mode based on its purgatory state.
     * - Correctly identifying if random MAC is effectively enabled based on device
     * and network settings.
     * - Mapping various states (mobility, quarantine, Wi-Fi connectivity).
     * - Mapping feature states into the final feature capabilities.
     *
     * @param input The [MapperInput] containing all raw data.
     * @return A fully-formed [DeviceDetails] domain model.
     */
    override fun map(input: MapperInput): DeviceDetails {
        /**
         * All device fields come from this value, while roomName, person data, graph and node
         * lists come from the input, so a caller must build them for the same device.
         */
        val device = input.device
        /**
         * Built in a local first and returned unchanged, so the result matches exactly what the
         * constructor receives.
         */
        val deviceDetails = DeviceDetails(
            id = device.personId,
            name = device.name,
            macAddress = device.macAddress,
            ipAddress = device.ipAddress,
            iconResourceName = device.iconResourceName,
            connectionMedium = connectionMediumDataToDomainMapper.mapItem(device.connectionMedium),
            frequencyBand = device.frequencyBand,
            lastConnectedAt = device.lastConnectedAtTimestamp,
            connectionStrengthScore = device.connectionStrengthScore,
            connectionStrengthType = device.connectionStrengthType,
            deviceNodeAssociations = input.teldaVio.edges
                .filter { edge -> edge.target == device.macAddress }
                .map { edge ->
                    teldaVioToDeviceNodeAssociationDataToDomainMapper.mapItem(
                        ConnectionMediumEdgeMapper.MapperInput(
                            edge = edge,
                            teldaVio = input.teldaVio,
                            nodes = input.nodes,
                        ),
                    )
                },
            isConnected = device.isConnected,
            isQuarantined = device.quarantineStatus == QuarantineStatusDataModel.Quarantined,
            isCurrentDevice = input.isCurrentDevice,
            isRandomMacEnabled = device.isRandomMacEnabled && input.randomizedMacAddressSettings is RandomMacLinkState.Enabled,
            quarantineStatus = quarantineStatusDataToDomainMapper.mapItem(device.quarantineStatus),
            deviceAccessMode = if (input.isPurgatory) {
                // Which access-mode mapper runs depends on input.isPurgatory, not on
                // quarantineStatus, so isQuarantined and deviceAccessMode can disagree.
                accessModeDataToDomainPurgatoryMapper.mapItem(device.accessMode)
            } else {
                // Non-purgatory path, reading the same device.accessMode as the branch above.
                accessModeDataToDomainNonPurgatoryMapper.mapItem(device.accessMode)
            },
            mobilityState = deviceMobilityStateDataToDomainMapper.mapItem(
                DeviceMobilityStateDataMapperInput(
                    dataModel = device.mobilityState,
                    roomName = input.roomName,
                ),
            ),
            operatingSystemName = device.operatingSystemName,
            hostName = device.hostName,
            wpaConnectivity = deviceWpaConnectivityDataToDomainMapper.mapItem(input.wpaConnectivity),
            currentProfileImageUrl = input.personProfileImageUrl,
            personAssignmentState = personAssignmentStateDataToDomainMapper.mapItem(input.personName),
            isSnoozed = device.timeoutState.let {
                // Only Custom and Indefinite count as snoozed; NoTimeout and any other timeout
                // state give false.
                it is DeviceTimeoutStateDataModel.Custom || it is DeviceTimeoutStateDataModel.Indefinite
            },
            isFrozen = if (device.timeoutState is DeviceTimeoutStateDataModel.NoTimeout) {
                // With no timeout, the device is frozen only for a Timed or Indefinite freeze
                // state; any other freeze state gives false.
                device.freezeState is FreezeStateDataModel.Timed || device.freezeState is FreezeStateDataModel.Indefinite
            } else {
                // Any timeout state other than NoTimeout marks the device as frozen whatever its
                // freezeState, so a snoozed device always reports isFrozen true.
                true
            },
            isIxtaTraModeEnabled = input.isIxtaTraModeEnabled,
            connectedFlexLocation = input.isFlexLocation,
            containsSpeedTestCapability = input.isValsaLinTestEnabled,
            profile = profileDataToDomainModelMapper.mapItem(input.profile),
            isConnectedToFlex = device.networkId is NetworkAccessIdDataModel.Flex,
            isMiroNexEnabled = device.isMiroNexEnabled,
            featureCapabilities = deviceDetailsFeatureCapabilityDataToDomainMapper.mapAll(input.featureStates) +
                listOf(FeatureCapability.Unknown),
            isCurrentDeviceMobileAppUuid = device.isCurrentDeviceMobileAppUuid,
        )

        /**
         * deviceNodeAssociations keeps only edges whose target equals this device's MAC; with no
         * matching edge the list is empty. Each edge is mapped with the whole graph and node list,
         * and featureCapabilities always ends with FeatureCapability.Unknown after the mapped
         * states, even when featureStates is empty.
         */
        return deviceDetails
    }
}
