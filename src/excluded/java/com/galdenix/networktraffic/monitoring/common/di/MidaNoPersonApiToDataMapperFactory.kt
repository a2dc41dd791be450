/*
 * Creates the person API-to-data mapper; like the device mapper, it takes module.priorityMapper
 * directly rather than through a `.value` holder.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.MidaNoPersonApiToDataMapper

internal class MidaNoPersonApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> MidaNoPersonApiToDataMapper {

    override fun invoke() =
        MidaNoPersonApiToDataMapper(
            priorityMapper = module.priorityMapper
        )

}
