/*
 * Assembles a new DeviceDataSource on each invoke. The cache store is held directly. The device
 * service, device mapper and proto message mapper come from the module. Preferences, the real-time
 * client, the job scheduler, the epoch converter and the logger come from injected providers.
 * Every get() call happens inside invoke, not in the constructor.
 */
package com.galdenix.wifi.data.di

import app.cache.CacheProvider
import com.galdenix.wifi.data.device.datasource.DeviceDataSource
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import javax.inject.Provider as DependencyProvider
import app.data.repository.PrimitivePreferences
import realtime.RealTimeChannelClient
import app.timezone.EpochMillisConverter
import app.tracing.Logger2

/**
 * The provider parameter names do not follow their types: dataProvider yields the preferences,
 * serviceProvider the real-time client, clientProvider the epoch converter and localCacheProvider
 * the logger.
 */
internal class DeviceSourceProvider(
    private val cacheStore: CacheProvider,
    private val module: DeviceSourceDependencyModule,
    private val dataProvider: DependencyProvider<PrimitivePreferences>,
    private val serviceProvider: DependencyProvider<RealTimeChannelClient>,
    private val jobProvider: DependencyProvider<JobScheduler>,
    private val clientProvider: DependencyProvider<EpochMillisConverter>,
    private val localCacheProvider: DependencyProvider<Logger2>
) : () -> Any {
    override fun invoke() =
        DeviceDataSource(
            cacheStore = cacheStore,
            deviceService = module.deviceService.get(),
            primitivePersistenceDataAccessor = dataProvider.get(),
            networkDeviceModelMapper = module.deviceApiToDataMapper.get(),
            realTimeChannelClient = serviceProvider.get(),
            jobScheduler = jobProvider.get(),
            protoMessageMapper = module.protoMessageMapper.get(),
            epochMillisConverter = clientProvider.get(),
            logger2 = localCacheProvider.get()
        )
}
