/*
 * Assembles a PlumeNetworkSourceConfigurationDependencyModule for the network source. Each plain
 * instance is wrapped in a javax.inject.Provider lambda that returns the same captured object. The
 * parameters prefixed "lazy" are therefore already built, and only the wrapper is deferred. The
 * debug configuration provider and the error channel are passed through unchanged. The HTTP client
 * provider is adapted through TokenRefreshKtorClientAdapter, and the auth client id and domain are
 * read from string resources when the factory runs. The import alias DependencyProvider keeps
 * javax.inject.Provider apart from provider.Provider, which this class implements.
 */
package com.galdenix.residential.di.remotesource

import android.content.res.Resources
import appversion.ApplicationVersionAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import cloudenvironment.CloudEnvironmentIdToConfigurationMapper
import cloudenvironment.LocalePropertiesProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import com.plumewifi.plume.R
import javax.inject.Provider as DependencyProvider
import app.security.state.TitledTextSource
import errorchannel.ErrorChannelService
import app.tracing.Logger2
import app.data.repository.PreferenceStore
import app.data.repository.PrimitivePreferences
import provider.Provider
import app.network.client.TokenRefreshKtorClientAdapter

class PlumeNetworkSourceConfigurationModuleProvider : Provider {

    companion object {
        @JvmStatic
        fun providesPlumeNetworkSourceConfigurationDependencyModule(
            lazyCloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
            lazyLocalePropertiesProvider: LocalePropertiesProvider,
            lazyApplicationVersionAccessor: ApplicationVersionAccessor,
            lazyPrimitivePersistenceAccessor: PreferenceStore,
            lazyPrimitivePersistenceDataAccessor: PrimitivePreferences,
            lazyLogger: Logger2,
            lazyDebugCloudEnvironmentConfigurationAccessor: DependencyProvider<TitledTextSource>,
            cloudEnvironmentIdToConfigurationMapper: CloudEnvironmentIdToConfigurationMapper,
            httpClientProvider: NetworkClient.HttpClientProvider,
            resources: Resources,
            errorChannelService: ErrorChannelService
        ): PlumeNetworkSourceConfigurationDependencyModule {
            // Arguments to create are positional. The last two are both Strings, so swapping the
            // client id and domain would still compile but pass the wrong values. Keep this order
            // in step with create's parameter list.
            return PlumeNetworkSourceConfigurationDependencyModule.create(
                DependencyProvider { lazyCloudEnvironmentIdProvider },
                DependencyProvider { lazyLocalePropertiesProvider },
                DependencyProvider { lazyApplicationVersionAccessor },
                DependencyProvider { lazyPrimitivePersistenceAccessor },
                DependencyProvider { lazyPrimitivePersistenceDataAccessor },
                DependencyProvider { lazyLogger },
                lazyDebugCloudEnvironmentConfigurationAccessor,
                errorChannelService,
                DependencyProvider { cloudEnvironmentIdToConfigurationMapper },
                TokenRefreshKtorClientAdapter(httpClientProvider),
                resources.getString(R.string.com_auth0_client_id),
                resources.getString(R.string.com_auth0_domain),
            )
        }
    }
}
