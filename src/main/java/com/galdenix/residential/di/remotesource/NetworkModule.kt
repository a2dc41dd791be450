/*
 * Supplies a Provider whose every get() constructs a new RemoteSourceProvider; nothing is cached.
 */
package com.galdenix.residential.di.remotesource

import javax.inject.Provider

object NetworkModule {

    fun providesMultiplatformLazyDebugCloudEnvironmentConfigurationAccessor(): Provider<RemoteSourceProvider> =
        Provider {
            RemoteSourceProvider()
        }
}
