/*
 * Builds the application data-to-domain mapper around the icon URL provider held in
 * module.applicationIconUrlProvider, which is read with `.value` at construction time.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.monitoring.mapper.ApplicationDataToDomainMapper

internal class MonitoringCategoryDetailsApplicationDataToDomainMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> ApplicationDataToDomainMapper {

    override fun invoke() =
        ApplicationDataToDomainMapper(
            applicationIconUrlProvider = module.applicationIconUrlProvider.value
        )

}
