/*
 * Creates a new NetworkTrafficDeviceMapper on each invoke; since it has no dependencies, the
 * factory is a plain object.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.empty.NetworkTrafficDeviceMapper

internal object MonitoringDetailsDeviceDataToDomainMapperFactory :
    () -> NetworkTrafficDeviceMapper {

    override fun invoke() =
        NetworkTrafficDeviceMapper()

}
