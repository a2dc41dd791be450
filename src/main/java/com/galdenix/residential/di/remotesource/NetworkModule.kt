package com.galdenix.residential.di.remotesource

import javax.inject.Provider as DependencyProvider

object NetworkModule {

    fun providesMultiplatformLazyDebugCloudEnvironmentConfigurationAccessor(): DependencyProvider<RemoteSourceProvider> =
        DependencyProvider {
            RemoteSourceProvider()
        }
}
