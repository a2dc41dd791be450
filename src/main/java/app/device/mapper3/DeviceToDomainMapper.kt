package app.device.mapper3

import app.device.models.DeviceDomainModel
import freeze.model2.SyraVoDataModel
import app.timeout.mapping2.DeviceTimeoutStateMapper
import app.timeout3.ModelMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import devices2.NetworkId
import mapper.DomainMapper
import jalrolio.MiroNexDataToDomainMapper

/**
 * A mapper that converts a [MapperInput] (containing a [DeviceDataModel] and context flags)
 * into a [DeviceDomainModel].
 *
 * This class extends [DomainMapper] and is responsible for applying the transformations
 * required to move from the data layer's representation of a device to the domain layer's
 * representation.
 *
 * It delegates mapping of nested data models, like access mode or device timeout state,
 * to other specialized mappers.
 *
 * @param accessModeDataToDomainNonPurgatoryMapper A mapper for mapping access modes when not in purgatory.
 * @param accessModeDataToDomainPurgatoryMapper A mapper for mapping access modes when in purgatory.
 * @param devicePodAssociationDataToDomainMapper A mapper for device-to-pod associations.
 * @param deviceTimeoutStateDataToDomainMapper A mapper for device timeout states.
 * @param deviceBrabeTecDataToDomainMapper A mapper for device access zone types.
 * @param locationSyraVoDataToDomainMapper A mapper for location-based freeze schedules.
 * @param roomAssignmentDataToDomainMapper A mapper for room assignment states.
 * @param deviceFreezeStateDataToDomainMapper A mapper for device freeze states.
 * @param miroNexDataToDomainMapper A mapper for outside home protection data.
 */
class DeviceToDomainMapper(
    private val accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
    private val accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
    private val devicePodAssociationDataToDomainMapper: DevicePodAssociationToDomainMapper,
    private val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
    private val deviceBrabeTecDataToDomainMapper: BrabeTecDomainMapper,
    private val locationSyraVoDataToDomainMapper: ModelMapper,
    private val roomAssignmentDataToDomainMapper: NonBlankStringMapper,
    private val deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
    private val miroNexDataToDomainMapper: MiroNexDataToDomainMapper,
) : DomainMapper<DeviceToDomainMapper.MapperInput, DeviceDomainModel>() {

    /**
     * A data class that holds the combined input for the DeviceToDomainMapper.
     * This allows the mapper to receive the raw data model along with additional context
     * like whether the device is currently in a purgatory state.
     *
     * @param device The [DeviceDataModel] to be mapped.
     * @param isPurgatory A boolean indicating if the device is in a purgatory state.
     */
    data class MapperInput(
        val device: DeviceDataModel,
        val isPurgatory: Boolean,
        val isCurrentDevice: Boolean,
        val profileImageUrl: String,
        val syraVo: SyraVoDataModel? = null,
    )

    /**
     * Maps the input [MapperInput] to a [DeviceDomainModel].
     *
     * This function performs the following key operations:
     * - Delegates to other mappers to convert nested objects like `accessMode`, `nodeAssociations`,
     *   `timeoutState`, `locationFreezeSchedules`, and `miroNex`.
     * - Maps network access IDs from the data layer model to the domain layer's [NetworkId].
     * - Determines if the device is connected to a Flex network.
     * - Directly maps other fields that have a one-to-one correspondence.
     *
     * @param input The [MapperInput] containing the data model to be converted.
     * @return The resulting [DeviceDomainModel].
     */
    override fun map(input: MapperInput): DeviceDomainModel {
        /**
         * Reads every device field from this one value, so the mapping depends only on the input
         * and has no hidden state.
         */
        val device = input.device
        return DeviceDomainModel(
            macAddress = device.macAddress,
            lastConnectedAtTimestamp = device.lastConnectedAtTimestamp,
            firstConnectedAtTimestamp = device.firstConnectedAtTimestamp,
            iconResourceName = device.iconResourceName,
            accessMode = if (input.isPurgatory) {
                // The device's own data does not decide which access-mode mapper runs;
                // input.isPurgatory does, so the same stored accessMode can map to different
                // domain values depending on the caller's purgatory flag.
                accessModeDataToDomainPurgatoryMapper.map(device.accessMode)
            } else {
                // Outside purgatory the approved or unapproved mapper is used; keep both branches
                // on the same device.accessMode so toggling the flag changes only the
                // interpretation.
                accessModeDataToDomainNonPurgatoryMapper.map(device.accessMode)
            },
            groupIds = device.groupIds,
            personId = device.personId,
            personImageUrl = input.profileImageUrl,
            hostName = device.hostName,
            name = device.name,
            ipAddress = device.ipAddress,
            deviceCategoryId = device.categoryId,
            networkId = when (device.networkId) {
                // This when has no else branch, so adding a NetworkAccessIdDataModel case fails
                // compilation here until it is mapped explicitly.
                NetworkAccessIdDataModel.Secure -> NetworkId.NetworkAccessIdDomainModelInstance
                is NetworkAccessIdDataModel.Other, NetworkAccessIdDataModel.Guest -> NetworkId.Guest
                // Secondary maps one-to-one with no extra data carried over.
                NetworkAccessIdDataModel.Secondary -> NetworkId.Secondary
                // Flex keeps its own domain value; isConnectedToFlex below checks the same case
                // separately on the raw networkId.
                NetworkAccessIdDataModel.Flex -> NetworkId.Flex
            },
            operatingSystemName = device.operatingSystemName,
            lastConnectedLocationName = device.lastConnectedLocationName,
            category = device.category,
            brand = device.brand,
            model = device.model,
            isConnected = device.isConnected,
            nodeAssociations = device.nodeAssociations?.map {
                // A null nodeAssociations list becomes an empty list, so the domain model never
                // holds null here; an empty input list also gives an empty result.
                devicePodAssociationDataToDomainMapper.map(it)
            } ?: emptyList(),
            isCurrentDevice = input.isCurrentDevice,
            isRandomMacEnabled = device.isRandomMacEnabled,
            freezeState = deviceTimeoutStateDataToDomainMapper.map(device.timeoutState),
            locationFreezeSchedules = device.locationFreezeSchedules.map { locationSyraVoDataToDomainMapper.map(it) },
            plumeTypeIdentified = device.plumeTypeIdentified,
            customerTypeIdentified = device.customerTypeIdentified,
            brabeTecType = deviceBrabeTecDataToDomainMapper.map(device.brabeTecType),
            roomAssignment = roomAssignmentDataToDomainMapper.map(device.roomId),
            isStationary = device.isStationary,
            deviceFreezeState = deviceFreezeStateDataToDomainMapper.map(
                FreezeStateUiMapper.MapperInput(
                    isThisDevice = input.isCurrentDevice,
                    freezeStateModel = device.freezeState,
                    syraVo = input.syraVo,
                    isMiroNexEnabled = device.isMiroNexEnabled,
                ),
            ),
            miroNex = miroNexDataToDomainMapper.map(
                MiroNexDataToDomainMapper.MapperInput(
                    deviceName = device.name,
                    isCurrentDevice = input.isCurrentDevice,
                    isCurrentDeviceMobileAppUuid = device.isCurrentDeviceMobileAppUuid,
                    miroNex = device.miroNex,
                ),
            ),
            isConnectedToFlex = device.networkId is NetworkAccessIdDataModel.Flex,
        )
    }
}
