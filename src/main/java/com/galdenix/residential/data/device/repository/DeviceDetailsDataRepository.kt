// The device details repository, with the one member its callers use, read from the session's device and person sources.
// The device actions offered (featureCapabilities) are fixed here: nickname, owner, room (stationary devices only) and
// removal; no icon editor. The device details screen's fields come from the device's record; flex location and IxtaTra
// mode have no source here (false); the speed test is on while the remote configuration's device speed test flag
// (`device_speed_test_enabled`) is on.
package com.galdenix.residential.data.device.repository

import app.device.details.DeviceDetails
import app.device.details.DeviceFeature
import app.device.details.MobilityState
import app.device.details.PersonAssignmentState
import app.device.details.QuarantineStatus
import app.device.details.WpaConnectivity
import app.device.mapper3.ConnectionMediumDomainMapper
import app.device.mapper3.DevicePodAssociationToDomainMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import app.device.details.RoomAssignmentState
import app.person.model2.PersonProfile
import person.mapper.ProfileDataToDomainMapper
import app.network.access.DeviceDetailsRepository
import devicedetails.DevicePersonAssignment
import devicesource.DeviceSource
import app.flags3.ValsaLinTestFlag
import cloudconfig.CloudConfigurationAccessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import personsource.PersonSource
import rooms.RoomRepository

class DeviceDetailsDataRepository @JvmOverloads constructor(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val roomRepository: RoomRepository,
    // Left out by the callers that read no speed test (null: off).
    private val cloudConfigurationAccessor: CloudConfigurationAccessor? = null
) : DeviceDetailsRepository {

    /**
     * Created here rather than injected, and shared with the pod association mapper so that both
     * map connection media the same way.
     */
    private val connectionMediumMapper = ConnectionMediumDomainMapper()
    private val podAssociationMapper = DevicePodAssociationToDomainMapper(connectionMediumMapper)

    /**
     * Each time devices, people or rooms emit, the latest values of all three are joined; combine
     * waits for a first value from each. If no device has this MAC, the lambda yields null and
     * mapNotNull drops it, so the flow emits nothing for that update instead of failing. For
     * example, after the device is removed the collector receives no new value. With duplicate
     * MACs the first device wins. The function is suspend but only builds the flow; the work
     * happens on collection.
     */
    override suspend fun getDeviceDetails(macAddress: String): Flow<DeviceDetails> =
        combine(deviceSource.get(), personSource.getPeople(), roomRepository.getRooms()) { devices, people, rooms ->
            devices.firstOrNull { it.macAddress == macAddress }?.let { device ->
                val person = people.firstOrNull { it.personId == device.personId }
                // The person lookup by personId drives personAssignment, personAssignmentState,
                // profile and the image URL together. With no match, the profile falls back to
                // Household and the image URL is null. isFrozen is true for any freeze state other
                // than NotSet. deviceNodeAssociations is an empty list when the device has none.
                DeviceDetails(
                    macAddress = device.macAddress,
                    personId = device.personId,
                    personAssignment = if (person != null) DevicePersonAssignment.Assigned(person.name) else DevicePersonAssignment.Unassigned,
                    name = device.name,
                    personAssignmentState = if (person != null) PersonAssignmentState.Assigned(person.name) else PersonAssignmentState.PersonUnassigned,
                    mobilityState = if (device.isStationary) {
                        // An empty roomId means unassigned. A roomId with no matching room still
                        // counts as assigned, with an empty room name.
                        MobilityState.Stationary(
                            if (device.roomId.isEmpty()) RoomAssignmentState.RoomUnassigned
                            else RoomAssignmentState.Assigned(
                                id = device.roomId,
                                roomName = rooms.firstOrNull { it.roomId == device.roomId }?.roomName.orEmpty()
                            )
                        )
                    } else MobilityState.Mobile,
                    profile = person?.let { ProfileDataToDomainMapper().toDomain(it.profile) } ?: PersonProfile.Household,
                    isConnected = device.isConnected,
                    featureCapabilities = listOf(DeviceFeature.Guest, DeviceFeature.Manual, DeviceFeature.Offline, DeviceFeature.Remote),
                    isFrozen = device.freezeState !is FreezeStateDataModel.NotSet,
                    isQuarantined = device.accessMode is DeviceDataModel.AccessMode.QUARANTINED,
                    quarantineStatus = when (val status = device.quarantineStatus) {
                        // The when is used as a value, so it must cover every
                        // QuarantineStatusDataModel case. A limited unquarantine keeps its enable
                        // time in milliseconds, and the Quarantined case maps to Expired.
                        QuarantineStatusDataModel.Unquarantined -> QuarantineStatus.Unquarantined
                        is QuarantineStatusDataModel.LimitedUnquarantined -> QuarantineStatus.Limited(status.enabledAtInMilliseconds)
                        QuarantineStatusDataModel.Quarantined -> QuarantineStatus.Expired
                    },
                    iconResourceName = device.iconResourceName,
                    connectionMedium = connectionMediumMapper.toDomain(device.connectionMedium),
                    connectionStrengthStatus = device.connectionStrengthType,
                    deviceNodeAssociations = device.nodeAssociations?.map { podAssociationMapper.map(it) } ?: emptyList(),
                    isCurrentDevice = device.isCurrentDeviceMobileAppUuid,
                    isCurrentDeviceMobileAppUuid = device.isCurrentDeviceMobileAppUuid,
                    isRandomMacEnabled = device.isRandomMacEnabled,
                    // The device's record holds no password: it shows the network it joined.
                    wpaConnectivity = WpaConnectivity.Wpa3Connected(device.networkName),
                    operatingSystemName = device.operatingSystemName,
                    hostName = device.hostName,
                    ip = device.ipAddress,
                    isConnectedToFlex = device.networkId is NetworkAccessIdDataModel.Flex,
                    isFlexLocation = false,
                    isValsaLinTestEnabled = cloudConfigurationAccessor?.getBoolean(ValsaLinTestFlag.INSTANCE) == true,
                    isMiroNexEnabled = device.isMiroNexEnabled,
                    isIxtaTraModeEnabled = false,
                    lastConnectedAt = device.lastConnectedAtTimestamp,
                    personProfileImageUrl = person?.imageUrl
                )
            }
        }.mapNotNull { it }
}
