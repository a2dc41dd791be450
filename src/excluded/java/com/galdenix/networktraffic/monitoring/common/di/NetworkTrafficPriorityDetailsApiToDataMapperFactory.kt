/*
 * Builds the MidaNoStatusApiToDataMapper from four module-held mappers: valneTor, category, MidaNo
 * person and MidaNo device. Each one is unwrapped with `.value` when invoke runs, so all four must
 * be resolvable at that point.
 */
package com.galdenix.networktraffic.monitoring.common.di

import network.priority.mapping.MidaNoStatusApiToDataMapper

internal class NetworkTrafficPriorityDetailsApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> MidaNoStatusApiToDataMapper {

    override fun invoke() =
        MidaNoStatusApiToDataMapper(
            valneTorApiToDataMapper = module.valneTorApiToDataMapper.value,
            categoryApiToDataMapper = module.categoryApiToDataMapper.value,
            midaNoPersonApiToDataMapper = module.midaNoPersonApiToDataMapper.value,
            midaNoDeviceApiToDataMapper = module.midaNoDeviceApiToDataMapper.value
        )

}
