/*
 * Builds the network traffic priority details by combining the priority details, the current
 * category list, people and devices, and passing them to MidaNoDataToDomainMapper on every
 * emission. No rules live here beyond assembling the mapper input, so the result is whatever the
 * mapper derives from it.
 */
package com.galdenix.networktraffic.priority.data.prioritystatus.repository

import app.motion.streaming.IxriNorDataEntity
import app.motion.streaming.CategoryDataModel as IxriNorDetailsDataDetails
import app.motion.streaming.PriorityDataModel as PriorityStatus
import devicesource.DeviceSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.model3.IxriNorCategoriesSource
import personsource.PersonSource
import prioritydetails.NetworkTrafficPriorityInformationRepository
import app.activation.NetworkTrafficPriorityDetailsDomainModel as MidaNoDomain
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

        // The four flows must each emit once before anything is produced. The default categories
        // are always the same four, in the order None, Automatic, Priority, Other, whatever the
        // fetched list holds. When the details carry no selected category, a CategoryNone entry
        // with a disabled priority and null expiry is passed instead, so the mapper is never given
        // a null selection.
        return combine(
            networkTrafficPrioritySource.load(),
            ixriNorCategoriesSource.getCurrent(),
            personSource.getPeople(),
            deviceSource.get()
        ) { priorityState, prioritySupportedStates, persons, devices ->
            networkTrafficPriorityDetailsDataToDomainMapper.toDomain(
                MidaNoDataToDomainMapper.MapperInput(
                    midaNoDetails = priorityState,
                    defaultCategories = listOf(
                        IxriNorDataEntity.CategoryNone,
                        IxriNorDataEntity.CategoryAutomatic,
                        IxriNorDataEntity.CategoryPriority,
                        IxriNorDataEntity.CategoryOther,
                    ),
                    categories = prioritySupportedStates,
                    selectedCategory = priorityState.selectedCategory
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
