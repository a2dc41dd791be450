/*
 * Turns seven injected providers into a NetworkSourceDependencyModule for the dependency graph.
 * get() resolves every provider once, in declaration order, and hands the values to the companion
 * function, which does the actual assembly; that function can also be called directly with
 * ready-made values. Most values are wrapped in lazyValue blocks that only return what was already
 * resolved, while the HTTP client provider and the configuration module are passed as they are.
 */
package com.galdenix.residential.di.remotesource

import app.prefs.AccessTokenKey
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import com.galdenix.source.network.di.NetworkSourceDependencyModule
import encoding.Base64Encoder
import errorchannel.ErrorChannelService
import lazyprovider.lazyValue
import app.tracing.Logger2 as Logger
import app.network.client.NetworkConfigurationProvider
import app.data.repository.PreferenceStore
import app.data.repository.PrimitivePreferences
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The module's factory in the form of a generated one: each get() builds the module from the
 * providers' current values.
 */
class NetworkSourceDependencyModuleFactory(
    private val loggerProvider: Provider<Logger>,
    private val primitivePersistenceDataAccessorProvider: Provider<PrimitivePreferences>,
    private val primitivePersistenceAccessorProvider: Provider<PreferenceStore>,
    private val base64EncoderProvider: Provider<Base64Encoder>,
    private val errorChannelServiceProvider: Provider<ErrorChannelService>,
    private val httpClientProviderProvider: Provider<NetworkClient.HttpClientProvider>,
    private val networkSourceConfigurationDependencyModuleProvider: Provider<PlumeNetworkSourceConfigurationDependencyModule>,
) : Factory<NetworkSourceDependencyModule> {

    /**
     * If any provider's get() throws, the exception propagates, no module is built and the later
     * providers are not asked.
     */
    override fun get(): NetworkSourceDependencyModule =
        providesNetworkSourceDependencyModule(
            loggerProvider.get(),
            primitivePersistenceDataAccessorProvider.get(),
            primitivePersistenceAccessorProvider.get(),
            base64EncoderProvider.get(),
            errorChannelServiceProvider.get(),
            httpClientProviderProvider.get(),
            networkSourceConfigurationDependencyModuleProvider.get(),
        )

    companion object {

        // The call to NetworkSourceDependencyModule.instance is positional, so argument order
        // matters; the eighth slot gets a block returning null and the ninth the fixed
        // AccessTokenKey.INSTANCE rather than injected values.
        fun providesNetworkSourceDependencyModule(
            logger: Logger,
            primitivePersistenceDataAccessor: PrimitivePreferences,
            primitivePersistenceAccessor: PreferenceStore,
            base64Encoder: Base64Encoder,
            errorChannelService: ErrorChannelService,
            httpClientProvider: NetworkClient.HttpClientProvider,
            networkSourceConfigurationDependencyModule: PlumeNetworkSourceConfigurationDependencyModule
        ): NetworkSourceDependencyModule =
            NetworkSourceDependencyModule.instance(
                lazyValue { logger },
                lazyValue { primitivePersistenceDataAccessor },
                lazyValue { primitivePersistenceAccessor },
                lazyValue {
                    // Unlike the other blocks, this one constructs a new object whenever it runs,
                    // and it wraps the same configuration module instance that is also passed
                    // directly as the last argument.
                    NetworkConfigurationProvider(
                        networkSourceConfigurationDependencyModule
                    )
                },
                lazyValue { base64Encoder },
                lazyValue { errorChannelService },
                httpClientProvider,
                lazyValue { null },
                AccessTokenKey.INSTANCE,
                networkSourceConfigurationDependencyModule
            )
    }
}
