/*
 * Builds a stream of combined household data for DnsSettingsSource. Six source flows are joined,
 * and each combined set of values becomes one VelmeRelDataModel snapshot. That snapshot is then
 * passed through VelmeRelDataToDomainMapper before it is emitted. The injected dependencies are
 * only read, and no state is kept between emissions.
 */
package com.galdenix.residential.data.velmerel.repository

import app.garderio.GarderioEnabledFlag
import app.person.model.InternetAccessInclusion
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.common.domain.base.extension.combine
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import datafetch.DnsSettingsSource
import devicesource.DeviceSource
import featureflags.AiSecurityEnabledFlag
import featureflags.PeopleAtHomeEnabledFlag
import app.speedtest2.SubscriptionEnabledKey as SubscriptionEnabledFlag
import freeze.model2.SyraVoDataModel
import freezesource.SyraVoSource
import internetaccess.mapper.InternetAccessStateToStateMapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import velmerel.mapper.VelmeRelDataToDomainMapper
import personsource.PersonSource
import systemnetwork.SystemNetworkRepository
import devicegroup.UnassignedDevicesGroupSource

/**
 * Two mappers share the conversion work: one converts the whole snapshot, and the other converts
 * only the internet access state of the unassigned devices group.
 */
class VelmeRelDataRepository(
    private val deviceSource: DeviceSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val personSource: PersonSource,
    private val unassignedDevicesGroupSource: UnassignedDevicesGroupSource,
    private val currentLocationSource: CurrentLocationSource,
    private val syraVoSource: SyraVoSource,
    private val velmeRelDataToDomainMapper: VelmeRelDataToDomainMapper,
    private val systemNetworkRepository: SystemNetworkRepository,
    private val internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper

) : DnsSettingsSource {

    /**
     * Holds one combined snapshot before domain mapping. The four Boolean flags are read from
     * cloud configuration each time a snapshot is built rather than being observed as flows. A
     * flag change therefore appears only with the next emission from one of the combined flows.
     */
    data class VelmeRelDataModel(
        val people: Collection<PersonDataModel>,
        val devices: Collection<DeviceDataModel>,
        val freezeSchedules: Collection<SyraVoDataModel>,
        val serviceLevelStatus: ServiceLevelStatusDataModel,
        val locationDeviceOwnerInclusionState: InternetAccessInclusion,
        val currentIp: String,
        val isGardeRioEnabled: Boolean,
        val isSubscriptionEnabled: Boolean,
        val isPeopleAtHomeEnabled: Boolean,
        val isAiSecurityEnabled: Boolean,
    )

    /**
     * The gateway address is fetched once when this function runs and wrapped in flowOf, so
     * currentIp stays fixed for the returned flow. Null locations are filtered out, so no snapshot
     * is built without location data. The lambda's first value comes from the unassigned devices
     * group source.
     */
    override suspend fun ownerAndDevices() = combine(
        unassignedDevicesGroupSource.get(),
        personSource.getPeople(),
        deviceSource.get(),
        currentLocationSource.get().filterNotNull(),
        syraVoSource.get(),
        flowOf(systemNetworkRepository.getGatewayAddress())
    ) { internetAccessInclusion, people, devices, location, freezeSchedules, currentIp ->
        VelmeRelDataModel(
            people = people,
            devices = devices,
            freezeSchedules = freezeSchedules,
            serviceLevelStatus = location.serviceLevelStatusDataModel,
            locationDeviceOwnerInclusionState = internetAccessInclusion?.let {
                // A non-null unassigned group marks the owner as Included, carrying its mapped
                // internet access state. A null group yields Excluded.
                InternetAccessInclusion.Included(
                    internetAccessStateDataToDomainMapper.map(it.internetAccessState)
                )
            } ?: InternetAccessInclusion.Excluded,
            currentIp = currentIp,
            isGardeRioEnabled = cloudConfigurationAccessor.getBoolean(GarderioEnabledFlag.INSTANCE),
            isSubscriptionEnabled = cloudConfigurationAccessor.getBoolean(
                SubscriptionEnabledFlag.instance
            ),
            isPeopleAtHomeEnabled = cloudConfigurationAccessor.getBoolean(
                PeopleAtHomeEnabledFlag
            ),
            isAiSecurityEnabled = cloudConfigurationAccessor.getBoolean(
                AiSecurityEnabledFlag
            ),
        )
    }.map(velmeRelDataToDomainMapper::map)
}
