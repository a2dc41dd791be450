/*
 * Builds a live detail view of one traffic category by combining the category source, limited to
 * the requested duration, with the device source. Whenever either flow emits, the category
 * matching the request is picked out and passed with the current device list to a domain mapper.
 */
package com.galdenix.networktraffic.monitoring.data.trafficdetails.repository

import categoriessource.IxriNorCategoriesSource
import monitoring.domain.MonitoringCategoryDetailsRequestDomainModel
import monitoring.domain.IxriNorClassificationDetailsDomainModel
import app.monitoring.mapper.IxriNorCategoryDetailsDataToDomainMapper
import detailsrepository.CategoryDetailsRepository
import devicesource.DeviceSource
import durationmapper.MonitoringDurationDomainToDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import mapper.ClassificationDomainToDataMapper

/**
 * The request's duration and category are domain values, so they go through the two domain-to-data
 * mappers before being matched against data from the sources.
 */
class IxriNorCategoryDetailsDataRepository(
    private val ixriNorCategoriesSource: IxriNorCategoriesSource,
    private val monitoringDeviceSource: DeviceSource,
    private val ixriNorCategoryDetailsDataToDomainMapper: IxriNorCategoryDetailsDataToDomainMapper,
    private val ixriNorClassificationDomainToDataMapper: ClassificationDomainToDataMapper,
    private val monitoringDurationDomainToDataMapper: MonitoringDurationDomainToDataMapper,
) : CategoryDetailsRepository {

    /**
     * combine emits nothing until both sources have emitted once, then re-emits with the latest
     * value of each. If no category's classification equals the mapped request category, first
     * throws NoSuchElementException and the returned flow fails.
     */
    override suspend fun monitoringCategoryDetails(request: MonitoringCategoryDetailsRequestDomainModel): Flow<IxriNorClassificationDetailsDomainModel> =
        combine(
            ixriNorCategoriesSource.getCategoriesForDuration(monitoringDurationDomainToDataMapper.mapDuration(request.duration)),
            monitoringDeviceSource.observe(),
        ) { categories, devices ->
            ixriNorCategoryDetailsDataToDomainMapper.map(
                IxriNorCategoryDetailsDataToDomainMapper.MapperInput(
                    category = categories.first { it.classification == ixriNorClassificationDomainToDataMapper.mapClassification(request.category) },
                    devices = devices,
                ),
            )
        }
}
