/*
 * Builds a PersonSourceDependencyModule from cache, network, preference, job-scheduling and time
 * services that the caller supplies, wrapping each one in lazyValue and reading it straight back
 * with get().
 */
package com.galdenix.residential.di.person

import app.cache.CacheProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.person.di.PersonSourceDependencyModule
import lazyinit.lazyValue
import app.data.repository.PrimitivePreferences
import time.TimeProvider

object PersonDataModule {

    /**
     * The constructor takes its arguments by position, in an order that differs from this method's
     * parameter order, so any reordering must match the constructor. Each get() is called at once,
     * while the module is being built.
     */
    fun providesPersonSourceDependencyModule(
        cacheProvider: CacheProvider,
        networkClient: NetworkClient,
        primitivePersistenceDataAccessor: PrimitivePreferences,
        jobScheduler: JobScheduler,
        timeProvider: TimeProvider
    ): PersonSourceDependencyModule =
        PersonSourceDependencyModule(
            lazyValue { cacheProvider }.get(),
            lazyValue { primitivePersistenceDataAccessor }.get(),
            lazyValue { jobScheduler }.get(),
            lazyValue { timeProvider }.get(),
            lazyValue { networkClient }.get()
        )
}
