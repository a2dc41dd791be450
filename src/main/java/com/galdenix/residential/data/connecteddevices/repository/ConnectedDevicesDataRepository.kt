/*
 * Builds the connected-devices list model as one flow in two stages of combine. The first stage
 * folds the Wi-Fi network, the current location, basic mode and feature access points into a
 * NetworkSettings value. The second stage joins that value with devices, people, network access
 * entries and freeze schedules, then turns each device into a domain model through
 * toConnectedDevice, which picks the access-mode mapper and reads the stored time zone. Nothing is
 * emitted until every source has emitted at least once and a non-null location has arrived,
 * because combine waits for a first value from each input.
 */
package com.galdenix.residential.data.connecteddevices.repository

import app.data.repository.FeatureFlagKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import app.device.mapper3.ApprovedOrUnapprovedAccessModeMapper
import app.device.mapper3.BrabeTecDomainMapper
import app.device.mapper3.ConnectionMediumDomainMapper
import app.device.mapper3.QuarantineAccessModeMapper
import app.featureaccess.domain.FeatureAccessPoint
import app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.FeatureStateResolver
import app.speedtest2.StateProvider
import app.timeout.mapping2.DeviceTimeoutStateMapper
import app.util3.FeatureStateRequest
import app.wifi.mapping.WpaModeDataToDomainMapper
import app.wifi.model2.WpaMode
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper
import com.galdenix.wifi.data.person.model.PersonDataModel
import connecteddevices.domain.ConnectedDeviceDomainModel
import connecteddevices.domain.ConnectedDevicesDomainModel
import devicesource.DeviceSource
import devicesrepository.ConnectedDevicesRepository
import featureaccessrepository.FeatureAccessPointsRepository
import freeze.model2.SyraVoDataModel
import freezesource.SyraVoSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import locationsource.CurrentLocationSource
import networkaccess.NetworkAccessSource
import password.CyviVanFeatureResolver
import personsource.PersonSource
import time.local.LocalizedTime
import wifinetwork.WifiNetworkSource
import java.util.TimeZone

/**
 * The device list's data: the location's devices joined with their people, networks and freeze
 * schedules, and the network-wide settings the list shows (as FlexConnectedDeviceDataRepository
 * does for the flex network's devices).
 */
class ConnectedDevicesDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val networkAccessSource: NetworkAccessSource,
    private val syraVoSource: SyraVoSource,
    private val wifiNetworkSource: WifiNetworkSource,
    private val currentLocationSource: CurrentLocationSource,
    private val featureAccessPointsRepository: FeatureAccessPointsRepository,
    private val featureStateSource: StateProvider,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val accessModeDataToDomainNonPurgatoryMapper: ApprovedOrUnapprovedAccessModeMapper,
    private val accessModeDataToDomainPurgatoryMapper: QuarantineAccessModeMapper,
    private val deviceBrabeTecDataToDomainMapper: BrabeTecDomainMapper,
    private val connectionMediumDataToDomainMapper: ConnectionMediumDomainMapper,
    private val deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateMapper,
    private val deviceFreezeStateDataToDomainMapper: FreezeStateUiMapper,
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdDataModelToDomainMapper,
    private val wpaModeDataToDomainMapper: WpaModeDataToDomainMapper
) : ConnectedDevicesRepository {

    /**
     * Re-emits whenever devices, people, networks, freeze schedules, the Wi-Fi network, the
     * location or its access points change; the feature states are read again on each emission.
     */
    override fun observeConnectedDevices(): Flow<ConnectedDevicesDomainModel> = flow {
        // Kept as a cold flow and collected only as the fifth input of the combine below. A null
        // location is dropped rather than passed on, so the settings, and with them the whole
        // list, wait for a location. Example: basic mode flips to true, this emits a new
        // NetworkSettings, and the list is rebuilt with the same devices.
        val settings = combine(
            wifiNetworkSource.get(),
            currentLocationSource.get().filterNotNull(),
            currentLocationSource.isBasicMode(),
            featureAccessPointsRepository.capabilities()
        ) { wifiNetwork, location, isBasicMode, featureAccessPoints ->
            NetworkSettings(
                wpaMode = wpaModeDataToDomainMapper.map(wifiNetwork.wpaMode),
                isBasicMode = isBasicMode,
                isFlexLocation = location.isFlexLocation,
                // The people tab is the primary access point.
                isPeopleCapable = featureAccessPoints.accessPoints.contains(FeatureAccessPoint.Primary)
            )
        }
        // emitAll keeps collecting the combined flow for as long as the caller collects this one.
        // Any single input change rebuilds the entire model and maps every device again; there is
        // no per-device diffing.
        emitAll(
            combine(
                deviceSource.get(),
                personSource.getPeople(),
                networkAccessSource.get(),
                syraVoSource.get(),
                settings
            ) { devices, persons, networks, freezeSchedules, networkSettings ->
                val isValvaDorEnabled = isCapable(FeatureStateRequest.CUSTOM_DEVICE_TYPING)
                // isValvaDorEnabled is computed before the constructor because isCapable suspends.
                // The first-time-experience flag is a plain read, not a flow, so a change to it
                // shows only on the next upstream emission. isRandomizedMacAddressEnabled is true
                // only if some device is this phone's and has random MAC on, so an empty device
                // list gives false.
                ConnectedDevicesDomainModel(
                    isBasicMode = networkSettings.isBasicMode,
                    wpaMode = networkSettings.wpaMode,
                    isCyviVanSsidSupported = isCapable(CyviVanFeatureResolver),
                    showValvaDorFtux = primitivePersistenceDataAccessor.getBoolean(FeatureFlagKey.ValvaDorFirstTimeExperience),
                    isValvaDorEnabled = isValvaDorEnabled,
                    isRandomizedMacAddressEnabled = devices.any { it.isCurrentDeviceMobileAppUuid && it.isRandomMacEnabled },
                    isPeopleCapable = networkSettings.isPeopleCapable,
                    devices = devices.map { device ->
                        toConnectedDevice(device, persons, networks, freezeSchedules, networkSettings)
                    }
                )
            }
        )
    }

    /**
     * Joins one device with its person, network and freeze schedule by id lookups over the whole
     * collections, so each device costs a scan of people, networks and schedules. A device with no
     * matching person still maps: the person name and image URL become empty strings. isPrimary
     * compares the matched person's primary device MAC with this device's MAC.
     */
    private fun toConnectedDevice(
        device: DeviceDataModel,
        persons: Collection<PersonDataModel>,
        networks: Collection<NetworkAccessData>,
        freezeSchedules: Collection<SyraVoDataModel>,
        networkSettings: NetworkSettings
    ): ConnectedDeviceDomainModel {
        // If several people share a personId, the first in the collection is used.
        val person = persons.firstOrNull { it.personId == device.personId }
        // Read once and used both for isCurrent and as the freeze mapper's isThisDevice input.
        val isCurrentDevice = device.isCurrentDeviceMobileAppUuid
        // A device on a network that holds new devices for approval keeps its unapproved mode
        // (Trusted); elsewhere unapproved devices count as standard.
        val isPurgatory = networks.any { it.networkAccessId == device.networkId && it.isBlocked }
        // The time zone is looked up again for every device, from preferences.
        // freezeSchedules.find yields null when the device's enabled freeze id matches no
        // schedule, and that null is passed to the freeze mapper. typeIdentified is true if either
        // of the two type-identified flags is set.
        return ConnectedDeviceDomainModel(
            macAddress = device.macAddress,
            ipAddress = device.ipAddress,
            name = device.name,
            isCurrent = isCurrentDevice,
            isPrimary = person?.primaryDeviceMacAddress == device.macAddress,
            isOnline = device.isConnected,
            personId = device.personId.orEmpty(),
            personName = person?.name.orEmpty(),
            connectionMedium = connectionMediumDataToDomainMapper.map(device.connectionMedium),
            lastConnectedAtLocalizedTime = LocalizedTime(device.lastConnectedAtTimestamp, locationTimeZoneId()),
            freezeState = deviceFreezeStateDataToDomainMapper.map(
                FreezeStateUiMapper.MapperInput(
                    isThisDevice = isCurrentDevice,
                    freezeStateModel = device.freezeState,
                    syraVo = freezeSchedules.find { it.id == device.freezeState.enabledFreezeId },
                    isMiroNexEnabled = device.isMiroNexEnabled
                )
            ),
            timeoutState = deviceTimeoutStateDataToDomainMapper.map(device.timeoutState),
            iconResourceName = device.iconResourceName,
            personImageUrl = person?.imageUrl.orEmpty(),
            accessMode = if (isPurgatory) {
                // Chosen when the device's networkId matches a network access entry flagged
                // isBlocked.
                accessModeDataToDomainPurgatoryMapper.map(device.accessMode)
            } else {
                // Also taken when the device's networkId matches no network access entry at all.
                accessModeDataToDomainNonPurgatoryMapper.map(device.accessMode)
            },
            brabeTecType = deviceBrabeTecDataToDomainMapper.map(device.brabeTecType),
            networkId = networkAccessIdDataToDomainMapper.map(device.networkId),
            typeIdentified = device.plumeTypeIdentified || device.customerTypeIdentified,
            isFlexLocation = networkSettings.isFlexLocation,
            isPeopleCapable = networkSettings.isPeopleCapable
        )
    }

    // The location's stored time zone; the phone's own zone until one is stored.
    private fun locationTimeZoneId(): String =
        primitivePersistenceDataAccessor.getString(StringKey.LocationTimezone) ?: TimeZone.getDefault().id

    // A feature whose state can't be read counts as not capable, so the list still shows.
    private suspend fun isCapable(featureStateResolver: FeatureStateResolver): Boolean =
        runCatching {
            // Any exception thrown by fetchStates or by the capability check becomes false through
            // getOrDefault.
            FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                featureStateSource.fetchStates(featureStateResolver)
            )
        }.getOrDefault(false)

    /**
     * One snapshot of the network-wide values. The list-level fields and every device's
     * isFlexLocation and isPeopleCapable come from the same instance, so they agree within an
     * emission.
     */
    private data class NetworkSettings(
        val wpaMode: WpaMode,
        val isBasicMode: Boolean,
        val isFlexLocation: Boolean,
        val isPeopleCapable: Boolean
    )
}
