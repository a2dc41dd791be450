/*
 * Builds the NetworkTrafficCategoryMapper from the module's classification mapper, the details
 * device mapper and an EmptyHolder. The EmptyHolder is read from
 * module.ixriNorClassificationToTemplateMatchingResolver and passed under the parameter name
 * emptyHolder.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.empty.NetworkTrafficCategoryMapper

internal class MonitoringDetailsCategoryDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> NetworkTrafficCategoryMapper {

    override fun invoke() =
        NetworkTrafficCategoryMapper(
            classificationDataToDomainMapper = module.classificationDataToDomainMapper,
            monitoringDetailsDeviceDataToDomainMapper = module.monitoringDetailsDeviceDataToDomainMapper.value,
            emptyHolder = module.ixriNorClassificationToTemplateMatchingResolver.value
        )

}
