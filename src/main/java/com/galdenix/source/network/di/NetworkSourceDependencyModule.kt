/*
 * Wires the NetworkClient from DependencyProvider handles, most of which pass through unresolved
 * so their targets are only built when the client needs them. The module's own two providers, the
 * error response mapper and the authentication state check, wrap their construction in lazyValue
 * blocks that resolve other handles and cast the results. networkSource is lazy and must only be
 * read after construction; its first read resolves the logger, the authentication state and the
 * stopwatch. The companion instance derives the three configuration providers from a
 * NetworkSourceConfigurationDependencyModule.
 */
package com.galdenix.source.network.di

import authentication.NetworkCallHeaderProviderSource
import session2.PrimitiveAccessCheck
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.NetworkClient.HttpClientProvider
import com.galdenix.source.network.mapper.ErrorApiResponseToExceptionMapper
import dependencies.DependencyProvider
import app.tracing.Logger2 as Logger
import app.tracing.TimeEventLogger
import errorchannel.ErrorChannelService
import lazyprovider.lazyValue
import networksource.NetworkSourceConfigurationDependencyModule
import app.data.repository.PreferenceStore
import app.data.repository.StringKey

/**
 * Every DependencyProvider yields an untyped value that is cast where it is resolved. A provider
 * bound to the wrong type therefore fails with a ClassCastException only at that resolution, not
 * when the module is created.
 */
class NetworkSourceDependencyModule(
    private val lazyLogger: DependencyProvider,
    private val lazyPrimitivePersistenceDataAccessor: DependencyProvider,
    private val lazyPrimitivePersistenceAccessor: DependencyProvider,
    private val lazyTokenRefresherProvider: DependencyProvider,
    private val lazyBase64Encoder: DependencyProvider,
    private val lazyErrorChannelService: DependencyProvider,
    private val httpClientProvider: HttpClientProvider,
    private val lazyStopwatch: DependencyProvider,
    private val accessTokenPersistenceKey: StringKey,
    private val cloudEnvironmentConfigurationAccessor: DependencyProvider,
    private val defaultNetworkCallHeaderProvider: DependencyProvider,
    private val defaultPathParametersProvider: DependencyProvider
) {
    /**
     * This must stay lazy. It reads errorApiResponseToExceptionMapper and
     * lazyAuthenticationStateAccessor, which are declared below and so are still unset while the
     * constructor runs. The first access happens after construction, when both exist. Logger,
     * authentication state and TimeEventLogger are resolved as soon as the client is built; the other
     * providers are handed over unresolved.
     */
    val networkSource by lazy {
        // Arguments are positional and many share the DependencyProvider type, so swapping two of
        // them still compiles; the order must match NetworkClient's parameters. The stopwatch is
        // cast to a nullable type, so a provider resolving to null is accepted.
        NetworkClient(
            cloudEnvironmentConfigurationAccessor,
            lazyPrimitivePersistenceDataAccessor,
            errorApiResponseToExceptionMapper,
            lazyTokenRefresherProvider,
            defaultNetworkCallHeaderProvider,
            defaultPathParametersProvider,
            lazyBase64Encoder,
            lazyPrimitivePersistenceAccessor,
            accessTokenPersistenceKey,
            httpClientProvider,
            lazyLogger.resolve() as Logger,
            lazyAuthenticationStateAccessor.resolve() as NetworkCallHeaderProviderSource,
            lazyStopwatch.resolve() as TimeEventLogger?
        )
    }

    /**
     * Passed to NetworkClient as its NetworkCallHeaderProviderSource; the cast there fails at
     * runtime if PrimitiveAccessCheck is not one.
     */
    private val lazyAuthenticationStateAccessor = lazyValue {
        PrimitiveAccessCheck(
            lazyPrimitivePersistenceAccessor.resolve() as PreferenceStore
        )
    }

    /**
     * Both dependencies are resolved inside the block, so creating this provider during
     * construction resolves neither the logger nor the error channel service.
     */
    private val errorApiResponseToExceptionMapper = lazyValue {
        ErrorApiResponseToExceptionMapper(
            lazyLogger.resolve() as Logger,
            lazyErrorChannelService.resolve() as ErrorChannelService
        )
    }

    companion object {
        /**
         * Each configuration property is read inside its own lazyValue block. As a result
         * networkSourceConfigurationDependencyModule is not queried while instance runs, only when
         * the matching provider is resolved.
         */
        fun instance(
            lazyLogger: DependencyProvider,
            lazyPrimitivePersistenceDataAccessor: DependencyProvider,
            lazyPrimitivePersistenceAccessor: DependencyProvider,
            lazyTokenRefresherProvider: DependencyProvider,
            lazyBase64Encoder: DependencyProvider,
            lazyErrorChannelService: DependencyProvider,
            httpClientProvider: HttpClientProvider,
            lazyStopwatch: DependencyProvider,
            accessTokenPersistenceKey: StringKey,
            networkSourceConfigurationDependencyModule: NetworkSourceConfigurationDependencyModule
        ): NetworkSourceDependencyModule =
            NetworkSourceDependencyModule(
                lazyLogger = lazyLogger,
                lazyPrimitivePersistenceDataAccessor = lazyPrimitivePersistenceDataAccessor,
                lazyPrimitivePersistenceAccessor = lazyPrimitivePersistenceAccessor,
                lazyTokenRefresherProvider = lazyTokenRefresherProvider,
                lazyBase64Encoder = lazyBase64Encoder,
                lazyErrorChannelService = lazyErrorChannelService,
                httpClientProvider = httpClientProvider,
                lazyStopwatch = lazyStopwatch,
                accessTokenPersistenceKey = accessTokenPersistenceKey,
                cloudEnvironmentConfigurationAccessor = lazyValue { networkSourceConfigurationDependencyModule.cloudEnvironmentConfigurationAccessor },
                defaultNetworkCallHeaderProvider = lazyValue { networkSourceConfigurationDependencyModule.headers },
                defaultPathParametersProvider = lazyValue { networkSourceConfigurationDependencyModule.customerLocationIdsProvider }
            )
    }
}
