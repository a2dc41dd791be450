/*
 * Each invoke returns a new, dependency-free DeviceSteeringApiToDataMapper.
 */
package com.galdenix.wifi.data.di

import app.valvador.mapping.DeviceSteeringApiToDataMapper

internal object DeviceSteeringApiToDataMapperProvider : () -> Any {
    override fun invoke() =
        DeviceSteeringApiToDataMapper()
}
