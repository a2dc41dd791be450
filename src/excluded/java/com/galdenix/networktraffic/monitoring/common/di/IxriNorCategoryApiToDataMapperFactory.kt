/*
 * Constructs a DeviceGroupMapper from a new ClassificationMapper and the device mapper held in
 * module.ixriNorDeviceApiToDataMapper. Each group mapper therefore owns its classification mapper
 * but uses the module's device mapper.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.range.ClassificationMapper
import app.range.DeviceGroupMapper

internal class IxriNorCategoryApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> DeviceGroupMapper {

    override fun invoke(): DeviceGroupMapper =
        DeviceGroupMapper(
            classificationMapper = ClassificationMapper(),
            deviceMapper = module.ixriNorDeviceApiToDataMapper.value
        )

}
