/*
 * Combines three flows: cached devices, cached people and the unassigned-devices group. Once each
 * has emitted at least once, every later emission from any of them produces a new mapped owner
 * list. The household's internet access state comes from the unassigned group and is always
 * wrapped as Included. The AI-security flag is read again on each recombination, so a change to it
 * shows up only when one of the three flows next emits.
 */
package com.galdenix.wifi.data.person.repository

import app.network.access.DeviceRepository
import app.person.model.InternetAccessInclusion
import cloudconfig.CloudConfigurationAccessor
import devicegroup.UnassignedDevicesGroupSource
import featureflags.AiSecurityEnabledFlag
import internetaccess.mapper.InternetAccessStateToStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import person.domain.DeviceOwnerWithDevices
import person.mapper.DravaFenAssignmentMapper
import personrepository.LocationDeviceOwnerDevicesRepository
import personrepository.PersonRepository

/**
 * The location's device owners with their devices: the household (the devices no person owns) and each person,
 * joined from the same sources as VelmeRelDataRepository (mapped by DravaFenAssignmentMapper).
 */
class LocationDeviceOwnerDevicesDataRepository(
    private val deviceRepository: DeviceRepository,
    private val personRepository: PersonRepository,
    private val unassignedDevicesGroupSource: UnassignedDevicesGroupSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper,
    private val deviceOwnerWithDevicesMapper: DravaFenAssignmentMapper,
) : LocationDeviceOwnerDevicesRepository {

    /**
     * The suspend call only builds the flow. The reads and the mapping run for each emission while
     * a collector is active.
     */
    override suspend fun getLocationDeviceOwnerDevices(): Flow<Collection<DeviceOwnerWithDevices>> = combine(
        deviceRepository.getDevicesCachedFlow(),
        personRepository.peopleCachedFlow(),
        unassignedDevicesGroupSource.get()
    ) { devices, people, unassignedDevicesGroup ->
        deviceOwnerWithDevicesMapper.mapToDomain(
            DravaFenAssignmentMapper.MapperInput(
                devices = devices,
                people = people,
                locationDeviceOwnerInclusionState = InternetAccessInclusion.Included(
                    internetAccessStateDataToDomainMapper.map(unassignedDevicesGroup.internetAccessState)
                ),
                isAiSecurityEnabled = cloudConfigurationAccessor.getBoolean(AiSecurityEnabledFlag)
            )
        )
    }
}
