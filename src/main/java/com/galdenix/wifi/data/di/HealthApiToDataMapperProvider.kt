/*
 * Each invoke returns a new ConnectionHealthStatusMapper without dependencies.
 */
package com.galdenix.wifi.data.di

import app.mapper.connection.ConnectionHealthStatusMapper

internal object HealthApiToDataMapperProvider : () -> Any {
    override fun invoke() =
        ConnectionHealthStatusMapper()
}
