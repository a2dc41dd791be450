/*
 * Returns a MonitoringCategoryDetailsApplicationDataToDomainMapper that wraps the application
 * mapper held in module.monitoringCategoryDetailsApplicationDataToDomainMapper. A new wrapper is
 * built on every invoke.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.monitoring.mapper.MonitoringCategoryDetailsApplicationDataToDomainMapper

internal class MonitoringCategoryDetailsDeviceDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> MonitoringCategoryDetailsApplicationDataToDomainMapper {

    override fun invoke() =
        MonitoringCategoryDetailsApplicationDataToDomainMapper(
            applicationDataToDomainMapper = module.monitoringCategoryDetailsApplicationDataToDomainMapper.value
        )

}
