/*
 * Merges monitoring settings, the categories for one category type, the stored priority selection
 * and the device list into a live details model, and writes updates back. updateIxriNor writes to
 * the same SyncRepository that details reads through load().
 */
package com.galdenix.networktraffic.monitoring.data.details.repository

import app.model3.IxriNorCategoriesSource as NetworkTrafficMonitoringCategoriesSource
import details.NetworkTrafficMonitoringDetailsRepository
import devicesource.DeviceSource
import monitoring.CategoryTypeDomain
import monitoring.IxriNorDetailsDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.empty.ClassificationCategoryMapper
import app.empty.ClassificationStateMapper
import app.empty.IxriNorMapper
import source.NetworkTrafficMonitoringSource as IxriNorSource
import app.sync.SyncRepository
import app.traffic.monitoring.IxriNorUpdate

class IxriNorDetailsDataRepository(
    private val ixriNorSource: IxriNorSource,
    private val ixriNorCategoriesSource: NetworkTrafficMonitoringCategoriesSource,
    private val networkTrafficPrioritySource: SyncRepository,
    private val deviceSource: DeviceSource,
    private val ixriNorDetailsDataToDomainMapper: IxriNorMapper,
    private val classificationToPriorityTemplateDataMapper: ClassificationCategoryMapper,
    private val monitoringDurationDomainToDataMapper: ClassificationStateMapper
) : NetworkTrafficMonitoringDetailsRepository {

    /**
     * The category is mapped once per call, so the categories query stays fixed for the returned
     * flow. selectedCategory is null when the priority has no selected category.
     */
    override suspend fun details(category: CategoryTypeDomain): Flow<IxriNorDetailsDomainModel> {
        // combine waits until all four flows have emitted once, then re-maps with the latest value
        // of each on any emission.
        return combine(
            ixriNorSource.get(),
            ixriNorCategoriesSource.get(
                monitoringDurationDomainToDataMapper.map(
                    category
                )
            ),
            networkTrafficPrioritySource.load(),
            deviceSource.get()
        ) { settings, categories, priority, devices ->
            ixriNorDetailsDataToDomainMapper.map(
                IxriNorMapper.MapperInput(
                    ixriNor = settings,
                    categories = if (settings.monitoringEnabled)
                        categories.filter {
                            // With monitoring on, categories with 2 and 0 devices leave only the
                            // first; with monitoring off, the list is empty.
                            it.devices.isNotEmpty()
                        } else emptyList(),
                    devices = devices,
                    selectedCategory = priority.selectedCategory?.category
                )
            )
        }
    }

    /**
     * Exceptions from the mapper or the update propagate to the caller.
     */
    override suspend fun updateIxriNor(ixriNorUpdate: IxriNorUpdate) {
        networkTrafficPrioritySource.update(
            classificationToPriorityTemplateDataMapper.map(
                ixriNorUpdate

            )
        )
    }

}
