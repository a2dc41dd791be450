/*
 * Builds the priority-status request mapper from the priority-category mapper held in
 * module.priorityCategoryDataToApiMapper; the priority-details source factory also reads that
 * property directly.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.PriorityStatusDataToApiMapper

internal class UpdateCurrentPriorityRequestDataToApiMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> PriorityStatusDataToApiMapper {

    override fun invoke() =
        PriorityStatusDataToApiMapper(
            priorityCategoryDataToApiMapper = module.priorityCategoryDataToApiMapper.value
        )

}
