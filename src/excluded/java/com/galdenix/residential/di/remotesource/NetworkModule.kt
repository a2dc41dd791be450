package com.galdenix.residential.di.remotesource

import dependency.DependencyProvider
import lazyinit.lazyValue

object NetworkModule {

    fun providesMultiplatformLazyDebugCloudEnvironmentConfigurationAccessor(): DependencyProvider<RemoteSourceProvider> =
        lazyValue {
            RemoteSourceProvider()
        }
}
