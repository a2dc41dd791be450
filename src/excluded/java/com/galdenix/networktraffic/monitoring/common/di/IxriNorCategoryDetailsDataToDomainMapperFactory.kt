/*
 * Builds the category-details data-to-domain mapper from two module dependencies. The first is
 * classificationDataToDomainMapper, read as a plain property; the second is the device mapper in
 * monitoringCategoryDetailsDeviceDataToDomainMapper, unwrapped with `.value` at construction.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.monitoring.mapper.IxriNorCategoryDetailsDataToDomainMapper

internal class IxriNorCategoryDetailsDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorCategoryDetailsDataToDomainMapper {

    override fun invoke() =
        IxriNorCategoryDetailsDataToDomainMapper(
            classificationDataToDomainMapper = module.classificationDataToDomainMapper,
            monitoringCategoryDetailsDeviceDataToDomainMapper = module.monitoringCategoryDetailsDeviceDataToDomainMapper.value
        )

}
