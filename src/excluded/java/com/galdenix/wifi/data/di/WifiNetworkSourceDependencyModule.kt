/*
 * Wires the wifi network data source together from properties that each wrap a factory block in
 * lazyValue. The data source's block pulls the service, the two request mappers and the response
 * mapper from sibling properties. Those mappers in turn pull the WPA mode mappers. Outside
 * dependencies arrive as providers and are read only inside these factory blocks.
 */
package com.galdenix.wifi.data.di

import app.cache.CacheProvider
import cachefactory.cache
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkDataSource
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import javax.inject.Provider as DependencyProvider
import app.data.repository.PrimitivePreferences
import providers.lazyValue
import app.wifi.mapping2.GuestNetworkMapper
import app.wifi.mapping2.PersonNetworkIdProvider
import app.wifi.mapping2.SecureNetworkMapper
import app.wifi.mapping.WpaModeApiToDataMapper
import app.wifi.mapping.WpaModeDataToApiMapper
import app.wifi.mapping.WrapperDataToDomainMapper

class WifiNetworkSourceDependencyModule(
    cacheProvider: DependencyProvider<CacheProvider>,
    networkClient: DependencyProvider<NetworkClient>,
    primitivePersistenceDataAccessor: DependencyProvider<PrimitivePreferences>,
    personNetworkIdProvider: DependencyProvider<PersonNetworkIdProvider>,
) {

    /**
     * This block reads wifiNetworkService and the mapper properties declared below it, so it must
     * not run before the constructor has initialised them. Two separate caches, one for secure
     * wifi networks and one for locations, come from the same cache provider.
     */
    val wifiNetworkSource = lazyValue {
        WifiNetworkDataSource(
            secureWifiNetworkCache = cacheProvider.get().cache<SecureWifiNetworkModel>(),
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessor.get(),
            wifiNetworkService = wifiNetworkService.get(),
            setupWifiRequestDataToApiMapper = setupWifiRequestDataToApiMapper.get(),
            wifNetworkApiToDataMapper = wifiNetworkApiToDataMapper.get(),
            privateModeRequestDataToApiMapper = privateModeRequestDataToApiMapper.get(),
            locationCache = cacheProvider.get().cache<LocationDataModel>()
        )
    }
    val wifiNetworkService = lazyValue {
        WifiNetworkService(networkClient.get())
    }

    /**
     * Request mapper that combines the data-to-API WPA mode mapper with the injected person
     * network id provider.
     */
    val setupWifiRequestDataToApiMapper = lazyValue {
        GuestNetworkMapper(wpaModeDataToApiMapper.get(), personNetworkIdProvider.get())
    }

    val wpaModeDataToApiMapper = lazyValue {
        WpaModeDataToApiMapper()
    }

    /**
     * Response mapper, built on the API-to-data WPA mode mapper.
     */
    val wifiNetworkApiToDataMapper = lazyValue {
        SecureNetworkMapper(wpaModeApiToDataMapper.get())
    }
    val privateModeRequestDataToApiMapper = lazyValue {
        WrapperDataToDomainMapper()
    }

    val wpaModeApiToDataMapper = lazyValue {
        WpaModeApiToDataMapper()
    }
}
