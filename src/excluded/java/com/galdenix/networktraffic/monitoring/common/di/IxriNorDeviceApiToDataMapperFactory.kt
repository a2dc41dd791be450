/*
 * Builds a DeviceMapper around an ApplicationMapper created inside invoke, so separate invoke
 * calls never share an application mapper.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.range.ApplicationMapper
import app.range.DeviceMapper

internal class IxriNorDeviceApiToDataMapperFactory(
    private val module: IxriNorDependencyModule
) : () -> DeviceMapper {

    override fun invoke() =
        DeviceMapper(
            applicationMapper = ApplicationMapper()
        )

}
