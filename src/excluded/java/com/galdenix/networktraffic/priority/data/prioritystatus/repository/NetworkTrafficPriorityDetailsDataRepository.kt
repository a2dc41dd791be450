package com.galdenix.networktraffic.priority.data.prioritystatus.repository

import app.motion.streaming.IxriNorDataEntity
import app.motion.streaming.IxriNorDetailsDataDetails
import app.motion.streaming.PriorityStatus
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.model3.IxriNorCategoriesSource
import personsource.PersonSource
import prioritydetails.NetworkTrafficPriorityInformationRepository
import app.activation.MidaNoDomain
import app.devicenetwork.MidaNoDataToDomainMapper
import app.sync.SyncRepository

internal class NetworkTrafficPriorityDetailsDataRepository(
    private val networkTrafficPrioritySource: SyncRepository,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val ixriNorCategoriesSource: IxriNorCategoriesSource,
    private val networkTrafficPriorityDetailsDataToDomainMapper: MidaNoDataToDomainMapper,
) : NetworkTrafficPriorityInformationRepository {

    override suspend fun getDetails(): Flow<MidaNoDomain> {

        // Waits until all four sources have emitted once, then rebuilds the whole domain model on
        // every emission from any of them.
        return combine(
            networkTrafficPrioritySource.load(),
            ixriNorCategoriesSource.load(),
            personSource.getPeople(),
            deviceSource.get()
        ) { priorityState, prioritySupportedStates, persons, devices ->
            networkTrafficPriorityDetailsDataToDomainMapper(
                MidaNoDataToDomainMapper.MidaNoMapperInput(
                    networkTrafficPriorityDetailsDataEntity = priorityState,
                    defaultMonitoringCategories = listOf(
                        IxriNorDataEntity.CategoryNone,
                        IxriNorDataEntity.CategoryAutomatic,
                        IxriNorDataEntity.CategoryPriority,
                        IxriNorDataEntity.CategoryOther,
                    ),
                    prioritySupportedStates = prioritySupportedStates,
                    selectedMonitoringCategoryState = priorityState.selectedCategory
                        ?: IxriNorDetailsDataDetails(
                            category = IxriNorDataEntity.CategoryNone,
                            priority = PriorityStatus(false, null)
                        ),
                    persons = persons.toList(),
                    devices = devices.toList(),
                )
            )
        }
    }
}
