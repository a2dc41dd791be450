/*
 * Converts one device record into a VelmeRelDeviceDomainModel, using context about freeze
 * schedules, the current IP and the owner's primary device. map casts its untyped input to the
 * nested MapperInput and derives flags by comparing fields. It passes the freeze state, access
 * mode and timeout state to three injected mappers and copies their results into the domain model.
 * PeopleAndDevicesDataToDomainMapper calls it once per device and builds the MapperInput.
 */
package velmerel.mapper

import app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import app.timeout.mapping2.DeviceTimeoutStateMapper
import freeze.model2.SyraVoDataModel
import mapper.DomainMapper
import app.owners.model.VelmeRelDeviceDomainModel
import network.thisdevice.SystemNetworkDataSource

class DeviceDataToDomainModelMapper(
    val freezeStateDataToDomainMapper: FreezeStateUiMapper,
    val accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
    val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
    val systemNetworkDataSource: SystemNetworkDataSource,
) : DomainMapper<Any, VelmeRelDeviceDomainModel>() {
    override fun map(input: Any): VelmeRelDeviceDomainModel {
        // The input must be a MapperInput; any other type makes this cast throw
        // ClassCastException.
        val request = input as MapperInput
        val device = request.device
        val deviceMacAddress = device.macAddress
        val deviceIconResourceName = device.iconResourceName
        val deviceName = device.name
        // When the caller passes null, as the household path in PeopleAndDevicesDataToDomainMapper
        // does, this is false for every device with a non-null MAC.
        val isPrimaryDevice = request.primaryDeviceMacAddress == deviceMacAddress
        // The result's isCurrent comes from this system check, not from the IP comparison below.
        val isCurrentDeviceMobileAppUuid = systemNetworkDataSource.isThisDevice(request.device)
        val isDeviceConnected = device.isConnected
        val isCurrentDevice = request.currentIp == device.ipAddress
        // Takes the first schedule whose id equals the device's enabledFreezeId; when none matches
        // this is null, and the freeze mapper gets no schedule.
        val freezeStateSchedule = request.freezeSchedules.find { it.id == device.freezeState.enabledFreezeId }
        // This call always passes isMiroNexEnabled as false to the freeze mapper.
        val freezeState = freezeStateDataToDomainMapper.toDomain(
            FreezeStateUiMapper.MapperInput(
                isThisDevice = isCurrentDevice,
                freezeStateModel = device.freezeState,
                syraVo = freezeStateSchedule,
                isMiroNexEnabled = false,
            ),
        )
        val lastConnectedAtTimestamp = device.lastConnectedAtTimestamp
        // True only when networkId is the Flex subtype of NetworkAccessIdDataModel.
        val isConnectedToFlex = device.networkId is NetworkAccessIdDataModel.Flex
        val approvedOrUnapprovedDeviceState =
            accessModeDataToDomainNonPurgatoryMapper.toDomain(device.accessMode)
        val timeoutSetting = deviceTimeoutStateDataToDomainMapper.toDomain(device.timeoutState)

        return VelmeRelDeviceDomainModel(
            macAddress = deviceMacAddress,
            iconResourceName = deviceIconResourceName,
            name = deviceName,
            isPrimary = isPrimaryDevice,
            isCurrent = isCurrentDeviceMobileAppUuid,
            isConnected = isDeviceConnected,
            freezeState = freezeState,
            lastConnectedAtTimestamp = lastConnectedAtTimestamp,
            isConnectedToFlex = isConnectedToFlex,
            accessMode = approvedOrUnapprovedDeviceState,
            deviceTimeoutState = timeoutSetting,
        )
    }

    /**
     * The same freezeSchedules collection is shared by every device in a batch and is searched by
     * id for each one.
     */
    data class MapperInput(
        val device: DeviceDataModel,
        val freezeSchedules: Collection<SyraVoDataModel>,
        val currentIp: String,
        val primaryDeviceMacAddress: String?,
    )
}
