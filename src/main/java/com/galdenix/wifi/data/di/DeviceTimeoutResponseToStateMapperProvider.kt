package com.galdenix.wifi.data.di

import javax.inject.Provider as DependencyProvider
import time.TimeProvider
import app.timeout3.DeviceTimeoutStateMapper
import app.timeout.mapping2.TemplateTypeTimeoutMapper

/**
 * Gives the timeout state mapper a time source and a template type mapper. The parameter names do
 * not reflect these roles.
 */
internal class DeviceTimeoutResponseToStateMapperProvider(
    private val timeoutProvider: DependencyProvider<TimeProvider>,
    private val pollingProvider: DependencyProvider<TemplateTypeTimeoutMapper>,
) : () -> Any {
    /**
     * Both dependencies are resolved only when invoke runs.
     */
    override fun invoke() =
        DeviceTimeoutStateMapper(
            timeProvider = timeoutProvider.get(),
            timeoutTemplateApiToDataMapper = pollingProvider.get()
        )
}
