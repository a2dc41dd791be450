/*
 * Builds the grouped device list for a location and hands a fresh list to a callback each time the
 * cached devices or people change. On each change it fetches network access details, WPA mode,
 * time zone, randomized MAC setting, device type information, location, location capabilities and
 * secondary networks, and packs them with the devices and people into a Result. It then replaces
 * each device's freeze state with one read from the freeze repository, all devices in parallel.
 * buildResponses turns that Result into one group per kept access mode plus a randomized MAC
 * group, each carrying the same location-wide fields, and sorts them with DeviceGroupComparator.
 */
package com.galdenix.residential.domain.device.usecase

import com.galdenix.common.domain.base.extension.zip8
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.galdenix.wifi.domain.setupnetwork.exception.NotImplementedDomainException
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.network.access.DeviceRepository
import app.network.access.RandomizedMacAddressSettingsRepository
import app.devices.model.DeviceStatus
import app.devices.model.DeviceListInformationResponseDomainModel as DeviceGroup
import devicelistsort.DeviceGroupComparator
import app.devices.mapping.DeviceMapper as DeviceToResidentialDeviceDomainModelMapper
import app.device.models.DeviceDomainModel as Device
import app.device.models.RandomMacLinkState as RandomizedMacAddressSettings
import devicetypingrepository.DeviceTypeInformationRepository
import device.domain.DeviceTypeInformation
import freezerepository.SyraVoRepository as FreezeRepository
import geoip.GeoIpRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import locationcapabilities.LocationCapabilitiesSource as LocationCapabilitiesRepository
import locationsetup.LocationSetupRepository
import app.event.LocationDomainModel as Location
import app.event.LocationCapabilities
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import com.galdenix.wifi.domain.core.model.CachePolicy
import networkaccessrepository.NetworkAccessRepository
import devices2.NetworkId
import personrepository.PersonRepository
import app.person.model2.PersonDomainModel as Person
import wifirepository.SecondaryWifiNetworkRepository
import wifi.WifiSecurityRepository
import app.wifi.model2.NetworkResult
import app.wifi.model2.WpaMode

/**
 * coroutineContextProvider is passed to the superclass rather than stored here, and the code below
 * reaches it through the superclass for zip8 and for the IO context of the freeze lookups.
 */
class GetDeviceListInformationUseCaseImpl internal constructor(
    coroutineContextProvider: CoroutineContextProvider,
    private val personRepository: PersonRepository,
    private val deviceRepository: DeviceRepository,
    private val wifiSecurityRepository: WifiSecurityRepository,
    private val networkAccessRepository: NetworkAccessRepository,
    private val geoIpRepository: GeoIpRepository,
    private val randomizedMacAddressSettingsRepository: RandomizedMacAddressSettingsRepository,
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val deviceToResidentialDeviceDomainModelMapper: DeviceToResidentialDeviceDomainModelMapper,
    private val deviceTypeInformationRepository: DeviceTypeInformationRepository,
    private val freezeRepository: FreezeRepository,
    private val locationSetupRepository: LocationSetupRepository,
    private val locationCapabilitiesRepository: LocationCapabilitiesRepository
) : GetDeviceListInformationUseCase(
    coroutineContextProvider
) {

    /**
     * Suspends while the combined flow is collected, so it returns only when that flow completes
     * or throws; input is unused and resultCallback is called once per emission with the full
     * sorted list.
     */
    override suspend fun executeContinuously(input: Unit, resultCallback: (List<DeviceGroup>) -> Unit) {
        val currentDevicesFlow = deviceRepository.getDevicesCachedFlow()
        val currentPeopleFlow = personRepository.peopleCachedFlow()
        // combine emits only after both flows have produced a value, and then again on each later
        // value from either one; every emission re-runs all eight fetches below, so a single
        // people change costs a full refetch.
        val mainFlow = currentDevicesFlow.combine(currentPeopleFlow) { devices, people ->
            coroutineContextProvider.zip8(
                { networkAccessRepository.getNetworkAccessDetails(NetworkId.NetworkAccessIdDomainModelInstance, CachePolicy.CACHE_ELSE_NETWORK) },
                { wifiSecurityRepository.getWpaMode().first() },
                { geoIpRepository.locationTimeZone() },
                { randomizedMacAddressSettingsRepository.randomMacLinkState() },
                { deviceTypeInformationRepository.getDeviceTypeInformation() },
                { locationSetupRepository.currentLocation() },
                { locationCapabilitiesRepository.get().filterNotNull().first() },
                {
                    try {
                        // A repository that throws NotImplementedDomainException is reported as
                        // Empty rather than failing the whole list; any other exception
                        // still propagates and ends the flow.
                        NetworkResult.Success(secondaryWifiNetworkRepository.primarySecondaryNetworks())
                    } catch (exception: NotImplementedDomainException) {
                        NetworkResult.Empty
                    }
                }
            ) {
                    // The fetched values are named in the order their lambdas are listed above;
                    // devices and people come from the enclosing combine instead.
                    networkAccessDetails,
                    wpaMode,
                    locationTimeZone,
                    randomizedMacAddressSettings,
                    deviceTypeInformation,
                    location,
                    locationCapabilities,
                    primarySecondaryNetworks ->
                Result(
                    isNetworkAccessLimited = networkAccessDetails.isBlocking,
                    wpaMode = wpaMode,
                    devices = devices,
                    people = people,
                    locationTimeZone = locationTimeZone,
                    randomizedMacAddressSettings = randomizedMacAddressSettings,
                    deviceTypeInformation = deviceTypeInformation,
                    location = location,
                    locationCapabilities = locationCapabilities,
                    primarySecondaryNetworks = primarySecondaryNetworks
                )
            }
        }
        // Freeze states are read here, after the combine, so a change in a freeze state alone does
        // not cause a new emission; it shows up only with the next device or people change.
        mainFlow.collect { resultData: Result ->
            val updatedResultData = resultData.copy(
                devices = updateDeviceWithAccurateFreezeSchedules(resultData.devices)
            )
            resultCallback(buildResponses(updatedResultData))
        }
    }

    // Fetches the freeze schedule of every device in parallel
    private suspend fun updateDeviceWithAccurateFreezeSchedules(devices: List<Device>): List<Device> =
        withContext(coroutineContextProvider.ioContext) {
            // An empty device list gives an empty result without any lookup. Because the async
            // calls are children of withContext, one failing lookup cancels the others and its
            // exception ends the collection.
            devices.map { device ->
                async {
                    // first() takes only the current freeze state of each device's flow and does
                    // not keep listening.
                    device.copy(deviceFreezeState = freezeRepository.getFreezeState(device.macAddress).first())
                }
            }.awaitAll()
        }

    private fun buildResponses(resultData: Result): List<DeviceGroup> {
        val responses = ArrayList<DeviceGroup>()
        val groupedAccessModes = listOf(
            Device.AccessMode.Standard,
            Device.AccessMode.Blocked,
            Device.AccessMode.Trusted
        )
        // groupBy compares access modes by equality and keeps the order in which each mode first
        // appears; the filter drops every mode other than the three listed and Quarantined.
        // Quarantined is tested by type, so two Quarantined values that are not equal form two
        // separate groups.
        resultData.devices.groupBy { it.accessMode }.filter {
            it.key in groupedAccessModes || it.key is Device.AccessMode.Quarantined
        }.forEach { (accessMode, devices) ->
            val accessModeGroup = when (accessMode) {
                Device.AccessMode.Standard -> DeviceStatus.ApprovedStatus(devices.size)
                Device.AccessMode.Blocked -> DeviceStatus.BlockedStatus(devices.size)
                Device.AccessMode.Trusted -> DeviceStatus.PendingStatus(devices.size)
                is Device.AccessMode.Quarantined -> DeviceStatus.QuarantinedStatus(devices.size)
                else -> throw IllegalArgumentException("Invalid device type")
            }
            // Each group's count in its category equals the number of devices it holds; for
            // example, 3 Standard devices give ApprovedStatus(3) with those 3 devices mapped.
            responses.add(
                DeviceGroup(
                    wpaMode = resultData.wpaMode,
                    locationTimeZone = resultData.locationTimeZone,
                    devices = devices.map {
                        // Each device is mapped with the same network-limit flag and the full
                        // people list, not only the people linked to it.
                        deviceToResidentialDeviceDomainModelMapper.map(
                            DeviceToResidentialDeviceDomainModelMapper.MapperInput(
                                device = it,
                                isNetworkAccessLimited = resultData.isNetworkAccessLimited,
                                people = resultData.people
                            )
                        )
                    },
                    category = accessModeGroup,
                    randomizedMacAddressSettings = resultData.randomizedMacAddressSettings,
                    deviceTypeInformation = resultData.deviceTypeInformation,
                    isBasicMode = isServiceLevelActive(resultData.location.serviceLevelStatus),
                    isCyviVanSsidSupported = resultData.locationCapabilities.cyviVanSsid is LocationCapabilityDataModel.Supported,
                    primarySecondaryNetworks = resultData.primarySecondaryNetworks
                )
            )
        }

        // Devices with a randomized MAC address get a group of their own, empty unless the setting is enabled
        val randomizedMacDevices =
            if (resultData.randomizedMacAddressSettings is RandomizedMacAddressSettings.Enabled) {
                resultData.devices.filter { it.isRandomMacEnabled }
            } else {
                emptyList()
            }
        responses.add(
            DeviceGroup(
                wpaMode = resultData.wpaMode,
                locationTimeZone = resultData.locationTimeZone,
                devices = randomizedMacDevices.map {
                    deviceToResidentialDeviceDomainModelMapper.map(
                        DeviceToResidentialDeviceDomainModelMapper.MapperInput(
                            device = it,
                            isNetworkAccessLimited = resultData.isNetworkAccessLimited,
                            people = resultData.people
                        )
                    )
                },
                category = DeviceStatus.PrivateStatus(randomizedMacDevices.size),
                randomizedMacAddressSettings = resultData.randomizedMacAddressSettings,
                deviceTypeInformation = resultData.deviceTypeInformation,
                isBasicMode = isServiceLevelActive(resultData.location.serviceLevelStatus),
                isCyviVanSsidSupported = resultData.locationCapabilities.cyviVanSsid is LocationCapabilityDataModel.Supported,
                primarySecondaryNetworks = resultData.primarySecondaryNetworks
            )
        )

        // The insertion order above does not decide the final order; DeviceGroupComparator does.
        return responses.sortedWith(DeviceGroupComparator())
    }

    /**
     * Snapshot of one emission; only devices is replaced, through copy, after the freeze states
     * are fetched, and every other field passes unchanged into each group.
     */
    data class Result(
        val isNetworkAccessLimited: Boolean,
        val wpaMode: WpaMode,
        val devices: List<Device>,
        val people: List<Person>,
        val locationTimeZone: String,
        val randomizedMacAddressSettings: RandomizedMacAddressSettings,
        val deviceTypeInformation: DeviceTypeInformation,
        val location: Location,
        val locationCapabilities: LocationCapabilities,
        val primarySecondaryNetworks: NetworkResult
    )

    // The first service level status is the inactive one
    fun isServiceLevelActive(status: ServiceLevelStatus): Boolean = when (status.ordinal) {
        /**
         * The check uses the enum's declaration position, so reordering ServiceLevelStatus changes
         * this result; ordinal 0 gives false.
         */
        0 -> false
        /**
         * Ordinals 1 and 2 give true, and any other ordinal throws, so a new enum constant makes
         * buildResponses fail until it is listed here.
         */
        1, 2 -> true
        else -> throw NoWhenBranchMatchedException()
    }

}
