/*
 * Builds the DeviceSourceDependencyModule from injected network, real-time, storage, scheduling,
 * time, logging and mapping collaborators. Every argument except the cache provider is wrapped by
 * AppUtils.lazyValue. Each of those lambdas only returns a parameter that already exists, so the
 * wrapping does not delay creating any dependency; it can only affect when the module reads the
 * value.
 */
package com.galdenix.residential.di.device

import app.cache.CacheProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.di.DeviceSourceDependencyModule
import app.data.repository.PrimitivePreferences
import app.device.mapper3.DeviceApiToMiroNexDataMapper
import app.device.mapper3.ConnectionMediumMapper
import app.device.mapper3.QuarantineApiToDataMapper
import app.timezone.EpochMillisConverter
import app.util6.AppUtils
import app.timeout.mapping2.TemplateTypeTimeoutMapper
import app.tracing.Logger2 as Logger
import freeze.mapper2.SyraVoRequestMapper
import time.TimeProvider
import realtime.RealTimeChannelClient
import app.wifi.mapping2.PersonNetworkIdProvider
import com.galdenix.wifi.data.jobscheduler.JobScheduler

object DeviceDataModule {

    /**
     * Several parameter names differ from their types. For example,
     * primitivePersistenceDataAccessor is a PrimitivePreferences, and logger is the Logger2 type
     * imported under the alias Logger. Each name matches the constructor argument it is passed to
     * below.
     */
    fun providesDeviceSourceDependencyModule(
        cacheProvider: CacheProvider,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        realTimeChannelClient: RealTimeChannelClient,
        jobScheduler: JobScheduler,
        localDateTimeToLongMapper: EpochMillisConverter,
        logger: Logger,
        timeProvider: TimeProvider,
        timeoutTemplateApiToDataMapper: TemplateTypeTimeoutMapper,
        miroNexApiToDataMapper: DeviceApiToMiroNexDataMapper,
        personNetworkIdProvider: PersonNetworkIdProvider,
        locationFreezeSchedulesApiToDataMapper: SyraVoRequestMapper,
        connectionMediumApiToDataMapper: ConnectionMediumMapper,
        quarantineApiToQuarantinedStatusDataMapper: QuarantineApiToDataMapper,
    ): DeviceSourceDependencyModule {
        // Of the fourteen parameters, cacheProvider is the only one passed directly; the other
        // thirteen each go through AppUtils.lazyValue.
        return DeviceSourceDependencyModule(
            cacheProvider = cacheProvider,
            networkClient = AppUtils.lazyValue { networkClient },
            realTimeChannelClient = AppUtils.lazyValue { realTimeChannelClient },
            primitivePersistenceDataAccessor = AppUtils.lazyValue {
                primitivePersistenceDataAccessor
            },
            jobScheduler = AppUtils.lazyValue { jobScheduler },
            localDateTimeToLongMapper = AppUtils.lazyValue { localDateTimeToLongMapper },
            logger = AppUtils.lazyValue { logger },
            timeProvider = AppUtils.lazyValue { timeProvider },
            timeoutTemplateApiToDataMapper = AppUtils.lazyValue { timeoutTemplateApiToDataMapper },
            miroNexApiToDataMapper = AppUtils.lazyValue {
                miroNexApiToDataMapper
            },
            personNetworkIdProvider = AppUtils.lazyValue { personNetworkIdProvider },
            locationFreezeSchedulesApiToDataMapper = AppUtils.lazyValue {
                locationFreezeSchedulesApiToDataMapper
            },
            connectionMediumApiToDataMapper = AppUtils.lazyValue {
                connectionMediumApiToDataMapper
            },
            quarantineApiToQuarantinedStatusDataMapper = AppUtils.lazyValue {
                // Named arguments are used throughout, so reordering parameters here or in the
                // constructor cannot swap two values of compatible types. Renaming a constructor
                // parameter breaks compilation instead.
                quarantineApiToQuarantinedStatusDataMapper
            },
        )
    }
}
