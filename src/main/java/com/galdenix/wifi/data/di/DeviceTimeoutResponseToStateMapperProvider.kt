/*
 * Each invoke builds a new DeviceTimeoutStateMapper from two injected providers, both read at call
 * time: timeoutProvider supplies the TimeProvider and pollingProvider the
 * TemplateTypeTimeoutMapper.
 */
package com.galdenix.wifi.data.di

import javax.inject.Provider
import time.TimeProvider
import app.timeout3.DeviceTimeoutStateMapper
import app.timeout.mapping2.TemplateTypeTimeoutMapper

internal class DeviceTimeoutResponseToStateMapperProvider(
    private val timeoutProvider: Provider<TimeProvider>,
    private val pollingProvider: Provider<TemplateTypeTimeoutMapper>,
) : () -> Any {
    override fun invoke() =
        DeviceTimeoutStateMapper(
            timeProvider = timeoutProvider.get(),
            timeoutTemplateApiToDataMapper = pollingProvider.get()
        )
}
