/*
 * Creates the device API-to-data mapper with module.priorityMapper, the same property that the
 * person and category mappers receive.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.MidaNoDeviceApiToDataMapper

internal class MidaNoDeviceApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> MidaNoDeviceApiToDataMapper {

    override fun invoke() =
        MidaNoDeviceApiToDataMapper(
            priorityMapper = module.priorityMapper
        )

}
