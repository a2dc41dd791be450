/*
 * Assembles the network-traffic priority dependency graph from collaborators that already exist. A
 * single factory function takes the app's dispatchers, network client, preferences, cache, clocks,
 * Wi-Fi source, feature state, person and device sources. It hands them to
 * NetworkTrafficPriorityDependencyModule.create. Most arguments are wrapped in providerOf lambdas
 * that return the instance passed in.
 */
package com.galdenix.networktraffic.priority.di

import app.data.repository.PrimitivePreferences
import app.domain.repository.CoroutineDispatchers
import app.cache.CacheProvider
import com.galdenix.networktraffic.priority.common.di.NetworkTrafficPriorityDependencyModule
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.di.WifiNetworkSourceDependencyModule
import providers.providerOf
import app.speedtest2.StateProvider
import time.CurrentLocalDateTimeProvider
import time.CurrentTimeProvider
import devicesource.DeviceSource
import personsource.PersonSource

object NetworkTrafficPriorityDomainModule {
    /**
     * The local date-time provider is passed through unwrapped. The Wi-Fi source is read from the
     * given Wi-Fi dependency module's wifiNetworkSource property rather than wrapped, so callers
     * must supply that module instead of the source itself.
     */
    fun providePriorityRepository(
        coroutineContextProvider: CoroutineDispatchers,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        cacheProvider: CacheProvider,
        currentLocalDateTimeProvider: CurrentLocalDateTimeProvider,
        wifiNetworkSourceDependencyModule: WifiNetworkSourceDependencyModule,
        featureStateSource: StateProvider,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        currentTimeProvider: CurrentTimeProvider
    ): NetworkTrafficPriorityDependencyModule = NetworkTrafficPriorityDependencyModule.create(
        coroutineContextProvider = providerOf { coroutineContextProvider },
        networkClient = providerOf { networkClient },
        primitivePersistenceDataAccessor = providerOf { primitivePersistenceDataAccessor },
        cacheProvider = providerOf { cacheProvider },
        currentLocalDateTimeProvider = currentLocalDateTimeProvider,
        wifiNetworkSource = wifiNetworkSourceDependencyModule.wifiNetworkSource,
        featureStateSource = providerOf { featureStateSource },
        personSource = providerOf { personSource },
        deviceSource = providerOf { deviceSource },
        currentTimeProvider = providerOf { currentTimeProvider }
    )
}
