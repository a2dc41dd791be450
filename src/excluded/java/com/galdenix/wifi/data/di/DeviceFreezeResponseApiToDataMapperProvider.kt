/*
 * Builds a new DeviceFreezeResponseApiToDataMapper on each invoke, passing it whatever the
 * module's freezeNameListMapper get() returns at that moment.
 */
package com.galdenix.wifi.data.di

import com.galdenix.wifi.data.freeze.state.DeviceFreezeResponseApiToDataMapper

internal class DeviceFreezeResponseApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule
) : () -> Any {
    override fun invoke() =
        DeviceFreezeResponseApiToDataMapper(module.freezeNameListMapper.get())
}
