/*
 * Each invoke builds a new MobilityStateApiToDataMapper, handing it the module's
 * stringToRoomAssignmentMapper as read at call time.
 */
package com.galdenix.wifi.data.di

import app.device.mapper3.MobilityStateApiToDataMapper

internal class DeviceMobilityStateApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {
    override fun invoke() =
        MobilityStateApiToDataMapper(
            module.stringToRoomAssignmentMapper.get()
        )
}
