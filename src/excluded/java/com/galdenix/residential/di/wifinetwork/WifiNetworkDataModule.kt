/*
 * Builds a WifiNetworkSourceDependencyModule from four ready instances by wrapping each in
 * AppUtils.lazyValue. Each lambda only returns the captured object, so nothing new is created when
 * a lazy handle is read.
 */
package com.galdenix.residential.di.wifinetwork

import app.cache.CacheProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.di.WifiNetworkSourceDependencyModule
import app.data.repository.PrimitivePreferences
import app.wifi.mapping2.PersonNetworkIdProvider
import app.util6.AppUtils

class WifiNetworkDataModule {

    companion object {
        @JvmStatic
        fun providesWifiNetworkSourceDependencyModule(
            cacheProvider: CacheProvider,
            networkClient: NetworkClient,
            primitivePersistenceDataAccessor: PrimitivePreferences,
            personNetworkIdProvider: PersonNetworkIdProvider
        ): WifiNetworkSourceDependencyModule = WifiNetworkSourceDependencyModule(
            lazyCacheProvider = AppUtils.lazyValue { cacheProvider },
            lazyNetworkClient = AppUtils.lazyValue { networkClient },
            lazyPrimitivePreferences = AppUtils.lazyValue { primitivePersistenceDataAccessor },
            lazyPersonNetworkIdProvider = AppUtils.lazyValue { personNetworkIdProvider }
        )
    }

}
