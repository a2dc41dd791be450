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

class NetworkSourceDependencyModuleFactory : zj1.a_2<NetworkSourceDependencyModule> {

    companion object {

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
                    // Built inside lazyValue, so the configuration provider is created only when
                    // the network module first asks for it, from the same configuration module
                    // passed last.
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
