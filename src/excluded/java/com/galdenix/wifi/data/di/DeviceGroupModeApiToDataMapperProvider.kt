/*
 * Each invoke builds a new QuarantineAccessModeMapper2 around the module's
 * quarantineResponseMapper, read only when invoke runs.
 */
package com.galdenix.wifi.data.di

import app.device.mapper3.QuarantineAccessModeMapper2

internal class DeviceGroupModeApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {
    override fun invoke() =
        QuarantineAccessModeMapper2(module.quarantineResponseMapper.get())
}
