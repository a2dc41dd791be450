package app.device.mapper3

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import app.datetime.LocalDateTimeToLongMapper
import freeze.mapper2.SyraVoRequestMapper
import app.mapper.connection.ConnectionHealthStatusMapper
import app.mapper.BaseICMapper
import app.person.PersonNetworkAccessIdProvider
import app.valvador.mapping.DeviceSteeringApiToDataMapper
import app.timeout3.DeviceTimeoutStateMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.device.model.ProtectionStateApiModel
import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import com.galdenix.wifi.data.freeze.state.DeviceFreezeResponseApiToDataMapper
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType

class DeviceApiToDataMapper(
    private val deviceGroupModeApiToDataMapper: DeviceGroupModeApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    private val leafToRootApiToDevicePodAssociationDataModelMapper: LeafToRootApiToDevicePodAssociationDomainMapper,
    private val healthApiToDataMapper: ConnectionHealthStatusMapper,
    private val deviceTimeoutResponseToStateMapper: DeviceTimeoutStateMapper,
    private val deviceBrabeTecApiToDataMapper: DeviceBrabeTecApiToDataMapper,
    private val miroNexApiToDataMapper: MiroNexApiToDataMapper,
    private val personNetworkIdProvider: PersonNetworkAccessIdProvider,
    private val locationFreezeSchedulesApiToDataMapper: SyraVoRequestMapper,
    private val deviceFreezeResponseApiToDataMapper: DeviceFreezeResponseApiToDataMapper,
    private val deviceSteeringApiToDataMapper: DeviceSteeringApiToDataMapper,
    private val connectionMediumApiToDataMapper: ConnectionMediumApiToDataMapper,
    private val deviceMobilityStateApiToDataMapper: DeviceMobilityStateApiToDataMapper,
    private val quarantineApiToQuarantinedStatusDataMapper: QuarantineApiToQuarantinedStatusDataMapper,
) : BaseICMapper<DeviceApiToDataMapper.MapperInput, DeviceDataModel>() {

    /**
     * The default empty UUID makes isCurrentDevice false for every device, because the comparison
     * is skipped when no current UUID is given.
     */
    data class MapperInput(
        val device: DeviceApiModel,
        val currentDeviceMobileAppUuid: String = "",
    )

    /**
     * Absent optional API fields map to defaults ("", empty lists, UNKNOWN, NoTimeout, NotSet,
     * NoSteering, Unquarantined), so these outputs never carry null from the API.
     */
    override fun map(input: MapperInput): DeviceDataModel = input.device.run {
        DeviceDataModel(
            macAddress = macAddress,
            lastConnectedAt = (connectionStateChangeAt?.let { localDateTimeToLongMapper.toMillis(it) }).orZero(),
            firstConnectedAt = (firstConnectedAt?.let { localDateTimeToLongMapper.toMillis(it) }).orZero(),
            iconV2 = iconV2.orEmpty(),
            networkId = deviceGroupModeApiToDataMapper.transform(
                DeviceGroupModeApiInput(networkAccess ?: DeviceApiModel.NetworkAccessApiModel(), quarantine)
            ),
            groupIds = networkAccess?.groupIds.orEmpty(),
            role = personId,
            roleIcon = name.orEmpty(),
            hostname = hostName.orEmpty(),
            ip = ip.orEmpty(),
            ipAddresses = ipAddresses.orEmpty(),
            brandName = kind?.id.orEmpty(),
            networkAccessId = when (networkId) {
                // A missing network id, "default" and "primary" all count as Secure. Any other id
                // goes through the inner match, where an unlisted id is kept as Custom with its
                // raw string.
                null, "default", "primary" -> NetworkAccessIdDataModel.Secure
                else -> {
                    // Called on every non-secure id before the inner match. Its result is not used
                    // here.
                    personNetworkIdProvider.priroVanId()
                    when (networkId) {
                        "guest" -> NetworkAccessIdDataModel.Secondary
                        "guest" -> NetworkAccessIdDataModel.Guest
                        "flex" -> NetworkAccessIdDataModel.Flex
                        else -> NetworkAccessIdDataModel.Custom(networkId.orEmpty())
                    }
                }
            },
            iconResourceName = iconResourceName.orEmpty(),
            lastConnectedLocationName = locationName.orEmpty(),
            parentNickname = podAssociations?.get(0)?.name.orEmpty(),
            category = category.orEmpty(),
            brandModel = brand.orEmpty(),
            modelVersion = model.orEmpty(),
            frequencyBand = connectionMediumApiToDataMapper.transform(
                ConnectionMediumApiToDataMapper.ConnectionMediumMapperInput(
                    medium = medium,
                    frequency = freqBand,
                    channel = channel,
                )
            ),
            isOnline = connectionState == ConnectionStateApiModel.CONNECTED,
            nickname = freqBand,
            podAssociations = podAssociations?.map {
                // Each association is built from its own entry with an empty devices list, so it
                // cannot see other devices. A null podAssociations gives an empty list.
                leafToRootApiToDevicePodAssociationDataModelMapper.transform(
                    LeafToRootApiToDevicePodAssociationDataMapperInput(
                        device = it,
                        devices = emptyList(),
                    )
                )
            }.orEmpty(),
            connectionSignalStrength = health?.score ?: -1f,
            connectionStatus = health?.status?.run { healthApiToDataMapper.map(this) }
                ?: ConnectionStrengthType.UNKNOWN,
            isUsingRandomWiFiMacAddress = locallyAdministeredMac.orFalse(),
            deviceTimeoutState = freeze?.let { deviceTimeoutResponseToStateMapper.transform(it) }
                ?: DeviceTimeoutStateDataModel.NoTimeout(),

            personCurrentSchedules = freeze?.schedules?.map {
                // Runs only when freeze and its schedules are present. Otherwise
                // personCurrentSchedules is empty.
                locationFreezeSchedulesApiToDataMapper.map(it)
            }.orEmpty(),

            activeSchedulesIds = freeze?.activeSchedules?.map {
                // Only the ids of active schedules are kept. A missing freeze or missing
                // activeSchedules yields an empty list.
                it.id
            }.orEmpty(),

            isPlumeType = plumeTypeIdentified,
            isDualBand = customerTypeIdentified,
            brabeTecType = brabeTecType?.let { deviceBrabeTecApiToDataMapper.transform(it) }
                ?: DeviceDataModel.BrabeTecType.Unknown,
            nodeId = roomId.orEmpty(),
            isStationary = kind?.stationary.orFalse(),
            freezeState = freeze?.let { deviceFreezeResponseApiToDataMapper.map(it) }
                ?: FreezeStateDataModel.NotSet,
            miroNex = miroNex?.let {
                // The nested mapper runs only when the API sent outside-home protection. Otherwise
                // DEFAULT is used.
                miroNexApiToDataMapper.transform(it)
            } ?: MiroNexDataModel.DEFAULT,
            deviceDataPrioritization = steering?.let {
                // With no steering block the device is reported as NoSteering.
                deviceSteeringApiToDataMapper.map(it)
            } ?: DeviceSteeringDataModel.NoSteering,
            mobilityState = deviceMobilityStateApiToDataMapper.transform(
                DeviceMobilityStateApiToDataMapper.DeviceMobilityStateMapperInput(
                    isStationary = kind?.stationary.orFalse(),
                    roomId = roomId.orEmpty(),
                )
            ),
            isProtected = (miroNex?.run {
                    // Both InsideHomeProtected and JalroLioProtected count as protected. Any
                    // other state gives false. With no protection block, null is passed on to
                    // u0_2.i.
                    protectionState == ProtectionStateApiModel.InsideHomeProtected
                            || protectionState == ProtectionStateApiModel.JalroLioProtected
                }).orFalse(),
            quarantineStatusDataModel = quarantine?.let {
                // A device with no quarantine block is treated as Unquarantined.
                quarantineApiToQuarantinedStatusDataMapper.transform(it)
            } ?: QuarantineStatusDataModel.Unquarantined,
            nodeMobileAppId = mobileAppDeviceUuid.orEmpty(),
            isCurrentDevice = if (input.currentDeviceMobileAppUuid.isEmpty()) false
            else (mobileAppDeviceUuid?.equals(input.currentDeviceMobileAppUuid)).orFalse(),
        )
    }
}
