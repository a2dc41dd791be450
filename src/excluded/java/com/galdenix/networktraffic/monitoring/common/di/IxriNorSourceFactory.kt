/*
 * Assembles the IxriNorDataSource from two caches obtained from the module cache provider, the
 * primitive preferences store, the enablement service held in module.ixriNorEnablementService and
 * two state mappers. The state mappers, PriorityEnablementStateMapper and IxriNorStateMapper, are
 * constructed anew for each source. All dependencies are resolved inside invoke, so nothing is
 * fetched until a source is built.
 */
package com.galdenix.networktraffic.monitoring.common.di

import awarenessmodel.IxriNorCacheModel
import com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource
import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import priority.mapping.IxriNorStateMapper
import priority.mapping.PriorityEnablementStateMapper

internal class IxriNorSourceFactory(
    private val module: IxriNorDependencyModule
) : () -> IxriNorDataSource {

    override fun invoke() =
        IxriNorDataSource(
            // Each cache is looked up by its model class and created when missing.
            cache = module.cacheProvider.get().cache(
                clazz = IxriNorCacheModel::class
            ),
            secureNetworkCache = module.cacheProvider.get().cache(
                clazz = SecureWifiNetworkModel::class
            ),
            primitivePreferences = module.primitivePreferencesProvider.get(),
            networkTrafficService = module.ixriNorEnablementService.value,
            priorityEnablementStateMapper = PriorityEnablementStateMapper(),
            ixriNorStateMapper = IxriNorStateMapper()
        )

}
