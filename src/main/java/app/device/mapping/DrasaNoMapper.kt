/*
 * Turns one connected-device data record into its domain model. Plain fields are copied from the
 * nested device. The current and primary flags come from comparing the device's IP and MAC with
 * the current-device IP and primary MAC carried beside it. The freeze, timeout, access-mode, type
 * and network-id values are each handed to one of the injected mappers.
 */
package app.device.mapping

import mapper.DomainMapper
import app.device.mapper3.BrabeTecDomainMapper
import app.device.mapper3.QuarantineAccessModeMapper
import app.timeout.mapping2.DeviceTimeoutStateMapper
import app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper
import com.galdenix.residential.data.flex.connecteddevices.repository.FlexConnectedDeviceDataRepository.FlexConnectedDeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import drasano.FlexConnectedDeviceDomainModel

/**
 * Holds only the five delegate mappers, read-only after construction, so this class keeps no state
 * of its own between calls.
 */
class DrasaNoMapper(
    private val networkAccessIdDataToDomainModelMapper: NetworkAccessIdDataModelToDomainMapper,
    private val accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
    private val deviceBrabeTecDataToDomainMapper: BrabeTecDomainMapper,
    private val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
    private val freezeStateDataToDomainMapper: FreezeStateUiMapper
) :
    DomainMapper<FlexConnectedDeviceDataModel, FlexConnectedDeviceDomainModel>() {
    /**
     * isCurrent and isPrimary are plain equality checks. For example, if currentDeviceIp and the
     * device's ipAddress are the same string but primaryDeviceMacAddress differs from its
     * macAddress, the result has isCurrent true and isPrimary false.
     */
    override fun map(input: FlexConnectedDeviceDataModel): FlexConnectedDeviceDomainModel {
        // A null personId becomes an empty string, so the domain field is never null. The
        // freeze-state input recomputes the isCurrent comparison as its first argument, with null
        // and false fixed for the last two.
        return FlexConnectedDeviceDomainModel(
            macAddress = input.device.macAddress,
            ipAddress = input.device.ipAddress,
            name = input.device.name,
            isCurrent = input.currentDeviceIp == input.device.ipAddress,
            isPrimary = input.primaryDeviceMacAddress == input.device.macAddress,
            isOnline = input.device.isConnected,
            personId = input.device.personId ?: "",
            personName = input.personName,
            lastStateChangedAtMillisecond = input.device.lastConnectedAtTimestamp,
            freezeState = freezeStateDataToDomainMapper.toDomain(
                FreezeStateUiMapper.MapperInput(
                    input.currentDeviceIp == input.device.ipAddress,
                    input.device.freezeState,
                    null,
                    false
                )
            ),
            timeoutState = deviceTimeoutStateDataToDomainMapper.toDomain(input.device.timeoutState),
            iconResourceName = input.device.iconResourceName,
            personImageUrl = input.personImageUrl,
            accessMode = accessModeDataToDomainPurgatoryMapper.toDomain(input.device.accessMode),
            brabeTecType = deviceBrabeTecDataToDomainMapper.toDomain(input.device.brabeTecType),
            networkId = networkAccessIdDataToDomainModelMapper.toDomain(input.device.networkId),
            typeIdentified = input.device.customerTypeIdentified
        )
    }
}
