/*
 * Builds one device data model from a device API model by filling each field directly from the API
 * or through an injected sub-mapper. Missing API values are replaced with fixed defaults such as
 * zero, empty text, empty lists or named fallback states. The caller may pass the UUID of the
 * current app install, which is compared with the device's own UUID to flag that device.
 */
package app.device.mapper3

import androidx.fragment.app.orFalse
import androidx.fragment.app.orZero
import app.timezone.EpochMillisConverter
import freeze.mapper2.SyraVoRequestMapper
import app.mapper.connection.ConnectionHealthStatusMapper
import mapper.DomainMapper
import app.wifi.mapping2.PersonNetworkIdProvider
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

/**
 * Each constructor dependency converts one nested API block, such as health, freeze, steering,
 * quarantine or medium. This class only decides when a sub-mapper runs and what default applies
 * when the block is absent.
 */
class DeviceApiToDataMapper(
    private val deviceGroupModeApiToDataMapper: QuarantineAccessModeMapper2,
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val leafToRootApiToDevicePodAssociationDataModelMapper: ConnectionMediumApiToDevicePodAssociationDataMapper,
    private val healthApiToDataMapper: ConnectionHealthStatusMapper,
    private val deviceTimeoutResponseToStateMapper: DeviceTimeoutStateMapper,
    private val deviceBrabeTecApiToDataMapper: BrabeTecTypeMapper,
    private val miroNexApiToDataMapper: DeviceApiToMiroNexDataMapper,
    private val personNetworkIdProvider: PersonNetworkIdProvider,
    private val locationFreezeSchedulesApiToDataMapper: SyraVoRequestMapper,
    private val deviceFreezeResponseApiToDataMapper: DeviceFreezeResponseApiToDataMapper,
    private val deviceSteeringApiToDataMapper: DeviceSteeringApiToDataMapper,
    private val connectionMediumApiToDataMapper: ConnectionMediumMapper,
    private val deviceMobilityStateApiToDataMapper: MobilityStateApiToDataMapper,
    private val quarantineApiToQuarantinedStatusDataMapper: QuarantineApiToDataMapper,
) : DomainMapper<DeviceApiToDataMapper.MapperInput, DeviceDataModel>() {

    /**
     * When currentDeviceMobileAppUuid is left at its default, isCurrentDeviceMobileAppUuid is
     * false for every device, even one whose own UUID is also empty.
     */
    data class MapperInput(
        val device: DeviceApiModel,
        val currentDeviceMobileAppUuid: String = "",
    )

    /**
     * run gives unqualified access to the API model's properties. The wrapper's UUID must
     * therefore be read through input, because the bare name mobileAppDeviceUuid refers to the API
     * field. Timestamps fall back to 0 when absent and the strength score falls back to -1f.
     */
    override fun map(input: MapperInput): DeviceDataModel = input.device.run {
        DeviceDataModel(
            macAddress = macAddress,
            lastConnectedAtTimestamp = (connectionStateChangeAt?.let { localDateTimeToLongMapper.toEpochMillis(it) }).orZero(),
            firstConnectedAtTimestamp = (firstConnectedAt?.let { localDateTimeToLongMapper.toEpochMillis(it) }).orZero(),
            iconResourceName = iconV2.orEmpty(),
            accessMode = deviceGroupModeApiToDataMapper.map(
                DeviceGroupModeApiInput(networkAccess ?: DeviceApiModel.NetworkAccessApiModel(), quarantine)
            ),
            groupIds = networkAccess?.groupIds.orEmpty(),
            personId = personId,
            name = name.orEmpty(),
            hostName = hostName.orEmpty(),
            ipAddress = ip.orEmpty(),
            ipv6Addresses = ipv6.orEmpty(),
            categoryId = kind?.id.orEmpty(),
            networkId = when (networkId) {
                // Matching is exact and case-sensitive, so "Default" or "PRIMARY" do not land here
                // and end up as Other.
                null, "default", "primary" -> NetworkAccessIdDataModel.Secure
                else -> {
                    personNetworkIdProvider.priroVanId()
                    // Only these three names get dedicated values. Any other string is kept as is,
                    // so "lab" becomes Other("lab").
                    when (networkId) {
                        "employee" -> NetworkAccessIdDataModel.Secondary
                        "guest" -> NetworkAccessIdDataModel.Guest
                        "flex" -> NetworkAccessIdDataModel.Flex
                        else -> NetworkAccessIdDataModel.Other(networkId.orEmpty())
                    }
                }
            },
            operatingSystemName = operatingSystemName.orEmpty(),
            networkName = vapType.orEmpty(),
            lastConnectedLocationName = nodeAssociation?.getOrNull(0)?.nickname.orEmpty(),
            category = category.orEmpty(),
            brand = brand.orEmpty(),
            model = model.orEmpty(),
            connectionMedium = connectionMediumApiToDataMapper.map(
                ConnectionMediumMapper.MapperInput(
                    connectionMediumApiModel = medium,
                    frequencyBand = freqBand,
                    channel = channel,
                )
            ),
            isConnected = connectionState == ConnectionStateApiModel.CONNECTED,
            frequencyBand = freqBand,
            nodeAssociations = nodeAssociation?.map {
                // Order is kept, so the first mapped association matches the element whose
                // nickname fills lastConnectedLocationName. Every association gets an empty vertex
                // list, and a null API list gives an empty list.
                leafToRootApiToDevicePodAssociationDataModelMapper.map(
                    LeafToRootApiToDevicePodAssociationDataMapperInput(
                        leafToRoot = it,
                        teldaVioVertices = emptyList(),
                    )
                )
            }.orEmpty(),
            connectionStrengthScore = health?.score ?: -1f,
            connectionStrengthType = health?.status?.run { healthApiToDataMapper.map(this) }
                ?: ConnectionStrengthType.UNKNOWN,
            isRandomMacEnabled = locallyAdministeredMac.orFalse(),
            timeoutState = freeze?.let { deviceTimeoutResponseToStateMapper.map(it) }
                ?: DeviceTimeoutStateDataModel.NoTimeout(),

            locationFreezeSchedules = freeze?.schedules?.map {
                // The freeze block feeds three fields: timeoutState, freezeState and these
                // schedules. Without it, each field takes its own fallback: NoTimeout, NotSet and
                // an empty list.
                locationFreezeSchedulesApiToDataMapper.map(it)
            }.orEmpty(),

            activeFreezeSchedules = freeze?.activeSchedules?.map {
                // Only the ids of active schedules are kept. Their other content is dropped, and a
                // missing list gives an empty list.
                it.id
            }.orEmpty(),

            plumeTypeIdentified = plumeTypeIdentified,
            customerTypeIdentified = customerTypeIdentified,
            brabeTecType = brabeTecType?.let { deviceBrabeTecApiToDataMapper.map(it) }
                ?: DeviceDataModel.BrabeTecType.Unknown,
            roomId = roomId.orEmpty(),
            isStationary = kind?.stationary.orFalse(),
            freezeState = freeze?.let { deviceFreezeResponseApiToDataMapper.map(it) }
                ?: FreezeStateDataModel.NotSet,
            miroNex = miroNex?.let {
                // Without a miroNex block, Default is used. isMiroNexEnabled is false in that
                // case, because its run block yields null.
                miroNexApiToDataMapper.map(it)
            } ?: MiroNexDataModel.Default,
            deviceSteering = steering?.let {
                // Absent steering data becomes NoSteering instead of null.
                deviceSteeringApiToDataMapper.map(it)
            } ?: DeviceSteeringDataModel.NoSteering,
            mobilityState = deviceMobilityStateApiToDataMapper.map(
                MobilityStateApiToDataMapper.MapperInput(
                    isStationary = kind?.stationary.orFalse(),
                    roomId = roomId.orEmpty(),
                )
            ),
            isMiroNexEnabled = (miroNex?.run {
                    // Both InsideHomeProtected and JalroLioProtected count as protected. Any
                    // other state gives false. With no protection block, null is passed on to
                    // orFalse.
                    protectionState == ProtectionStateApiModel.InsideHomeProtected
                            || protectionState == ProtectionStateApiModel.JalroLioProtected
                }).orFalse(),
            quarantineStatus = quarantine?.let {
                // A missing quarantine block means Unquarantined. The same block also feeds
                // accessMode above, where it is passed as is, possibly null.
                quarantineApiToQuarantinedStatusDataMapper.map(it)
            } ?: QuarantineStatusDataModel.Unquarantined,
            mobileAppDeviceUuid = mobileAppDeviceUuid.orEmpty(),
            isCurrentDeviceMobileAppUuid = if (input.currentDeviceMobileAppUuid.isEmpty()) false
            else (mobileAppDeviceUuid?.equals(input.currentDeviceMobileAppUuid)).orFalse(),
        )
    }
}
