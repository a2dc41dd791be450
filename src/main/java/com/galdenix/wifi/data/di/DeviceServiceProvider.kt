/*
 * Each invoke builds a new DeviceService over the NetworkClient that the injected provider returns
 * at that moment.
 */
package com.galdenix.wifi.data.di

import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.device.remote.DeviceService
import javax.inject.Provider

internal class DeviceServiceProvider(
    private val networkClientProvider: Provider<NetworkClient>
) : () -> Any {
    override fun invoke() =
        DeviceService(networkClientProvider.get())
}
