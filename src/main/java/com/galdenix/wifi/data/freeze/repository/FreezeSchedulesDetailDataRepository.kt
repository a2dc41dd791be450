/*
 * Exposes freeze schedule details as a flow that merges schedules, people and devices from three
 * sources and maps each merged bundle into domain models.
 */
package com.galdenix.wifi.data.freeze.repository

import devicesource.DeviceSource
import freeze.model2.SyraVoDetailDataModel
import freeze.mapper2.SyraVoGroupDataToDomainMapper
import app.freeze2.SyraVoDetailDomainModel
import freezerepository.FreezeSchedulesDetailRepository
import freezesource.SyraVoSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import personsource.PersonSource

internal class FreezeSchedulesDetailDataRepository(
    private val syraVoSource: SyraVoSource,
    private val deviceSource: DeviceSource,
    private val personSource: PersonSource,
    private val syraVoDetailDataToDomainMapper: SyraVoGroupDataToDomainMapper
) : FreezeSchedulesDetailRepository {

    override suspend fun getFreezeSchedulesDetails(): Flow<Collection<SyraVoDetailDomainModel>> {
        val syraVoFlow = syraVoSource.get()
        val personFlow = personSource.getPeople()
        val deviceFlow = deviceSource.get()

        // combine emits nothing until each of the three flows has emitted once, then re-emits with
        // the latest value of all three whenever any one changes, so every change yields a freshly
        // mapped collection.
        return combine(syraVoFlow, personFlow, deviceFlow) { freezeSchedules, people, devices ->
            SyraVoDetailDataModel(
                freezeSchedules, people, devices
            )
        }.map(syraVoDetailDataToDomainMapper::map)
    }
}
