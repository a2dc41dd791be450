/*
 * Produces a flow of owner-device status, either for one person or for the devices that have no
 * owner. The feature flags are read once per fetch call, before any flow is built. They are then
 * combined with the device, person, group and local IP flows, so each new emission from a source
 * recomputes the status. The unspecified case builds a Location itself, while the person case
 * hands its inputs to DravaFenMapper.
 */
package com.galdenix.wifi.data.persondetails.repository

import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import security.TorreNixFeatureResolver
import app.ui.ownerdevice.InternetAccessStateMapper
import app.ui.ownerdevice.DravaFenMapper
import accessstatus.AccessState as InternetAccessState
import app.device.domain.OwnerDeviceStatus
import com.galdenix.featureconfiguration.data.configuration.freeze.FreezeFeatureConfigurationDataModel.FreezeFeatureEnabledKey
import app.device.identity.Identity.PersonIdentity
import app.repository2.DeviceOwnerDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import devicegroup.UnassignedDevicesGroupSource
import app.speedtest2.StateProvider
import app.speedtest2.isCapable
import cloudconfig.CloudConfigurationAccessor
import devicesource.DeviceSource
import personsource.PersonSource
import network.thisdevice.SystemNetworkDataSource

/**
 * Implements DeviceOwnerDetailsRepository only by combining the injected sources; it keeps no
 * mutable state between calls.
 */
class DeviceOwnerDetailsDataRepository(
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val systemNetworkDataSource: SystemNetworkDataSource,
    private val unassignedDevicesGroupSource: UnassignedDevicesGroupSource,
    private val personToDeviceOwnerDetailsDomainMapper: DravaFenMapper,
    private val internetAccessToTimeoutStateMapper: InternetAccessStateMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureStateSource: StateProvider,
) : DeviceOwnerDetailsRepository {

    /**
     * The local IP and both flags are captured when this is called, so later changes to them
     * appear only after fetch is called again.
     */
    override suspend fun fetch(identity: PersonIdentity): Flow<OwnerDeviceStatus> {
        // These suspend calls run before the flow is returned, so their values stay fixed for the
        // whole returned flow.
        val featureState = featureStateSource.fetchStates(TorreNixFeatureResolver)
        val isAiSecurityEnabled = featureState.isCapable()
        val isFreezeFeatureEnabled = cloudConfigurationAccessor.getBoolean(FreezeFeatureEnabledKey)
        return when (identity) {
            // The Unspecified identity covers devices with a null personId. For example, if three
            // devices exist and only one has no personId, devicesCount is 1.
            PersonIdentity.Unspecified -> combine(
                deviceSource.get().map { devices ->
                    devices.filter { device -> device.personId == null }
                },
                unassignedDevicesGroupSource.get(),
                flowOf(systemNetworkDataSource.getLocalIp()),
            ) { unassignedDevices, unassignedDevicesGroup, ipAddress ->
                val accessState = unassignedDevicesGroup?.let {
                    // If the group source emits null, the state falls back to Unknown. Only the
                    // Blocked state sets isTimeoutActive.
                    internetAccessToTimeoutStateMapper.map(it.internetAccessState)
                } ?: InternetAccessState.Unknown

                OwnerDeviceStatus.Location(
                    devicesCount = unassignedDevices.size,
                    isTimeoutActive = accessState is InternetAccessState.Blocked,
                    // Matches either by IP address or by this app's own device running outside home protection
                    hasThisDeviceAssigned = unassignedDevices.any { unassignedDevice ->
                        unassignedDevice.ipAddress == ipAddress || (unassignedDevice.isCurrentDeviceMobileAppUuid && unassignedDevice.isMiroNexEnabled)
                    },
                    isAiSecurityEnabled = isAiSecurityEnabled,
                    isFreezeFeatureEnabled = isFreezeFeatureEnabled,
                )
            }

            is PersonIdentity.Person -> {
                // combine emits only after all three sources have emitted at least once.
                combine(
                    personSource.getPeople()
                        .map { persons ->
                            persons.find { person ->
                                person.personId == identity.personId
                            }
                        },
                    deviceSource.get(),
                    flowOf(systemNetworkDataSource.getLocalIp()),
                ) { person, devices, ipAddress ->
                    if (person == null) throw PersonNotFoundDomainException(Throwable())
                    // Unlike the unspecified branch, the full device list is passed here without
                    // filtering. A person who is missing from any emission makes the flow fail
                    // with PersonNotFoundDomainException.
                    personToDeviceOwnerDetailsDomainMapper.map(
                        input = DravaFenMapper.MapperInput(
                            person = person,
                            devices = devices,
                            thisDeviceIpAddress = ipAddress,
                            isAiSecurityEnabled = isAiSecurityEnabled,
                            isFreezeFeatureEnabled = isFreezeFeatureEnabled,
                        ),
                    )

                }
            }
        }
    }
}
