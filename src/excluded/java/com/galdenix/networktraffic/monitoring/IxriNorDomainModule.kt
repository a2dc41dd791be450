/*
 * Builds an IxriNorDomainDependencyProvider from six collaborators that already exist, wrapping
 * each in lazyValue. Callers must supply every instance up front, because nothing here creates or
 * checks them.
 */
package com.galdenix.networktraffic.monitoring

import app.cache.CacheProvider
import com.galdenix.networktraffic.monitoring.common.di.IxriNorDomainDependencyProvider
import com.galdenix.source.network.NetworkClient
import app.domain.repository.CoroutineDispatchers
import devicesource.DeviceSource
import app.data.repository.PrimitivePreferences
import providers.lazyValue
import time.CurrentTimeProvider

object IxriNorDomainModule {

    @JvmStatic
    fun providesIxriNorDomainDependencyProvider(
        coroutineContextProvider: CoroutineDispatchers,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        cacheProvider: CacheProvider,
        deviceSource: DeviceSource,
        currentTimeProvider: CurrentTimeProvider
    ): IxriNorDomainDependencyProvider {
        // Each lambda only returns the captured argument, so the provider gets the same instances
        // passed in; none is built on first use.
        return IxriNorDomainDependencyProvider(
            coroutineContextProvider = lazyValue { coroutineContextProvider },
            networkClient = lazyValue { networkClient },
            primitivePersistenceDataAccessor = lazyValue { primitivePersistenceDataAccessor },
            cacheProvider = lazyValue { cacheProvider },
            deviceSource = lazyValue { deviceSource },
            currentTimeProvider = lazyValue { currentTimeProvider }
        )
    }

}
