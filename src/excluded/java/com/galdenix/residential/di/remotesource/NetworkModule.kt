package com.galdenix.residential.di.remotesource

import javax.inject.Provider as DependencyProvider
import lazyinit.lazyValue

object NetworkModule {

    fun providesMultiplatformLazyDebugCloudEnvironmentConfigurationAccessor(): DependencyProvider<RemoteSourceProvider> =
        lazyValue {
            RemoteSourceProvider()
        }
}
