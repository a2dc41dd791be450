/*
 * Builds the network-source dependency module that supplies header, cloud-environment and
 * customer-location providers and the token refresher for network calls, with the first create
 * call making the one instance the companion keeps. Dependencies arrive as javax.inject Providers
 * and are resolved with get() only when a getter, lazy property or factory runs, so most
 * collaborators are made on demand rather than at construction. createNetworkClient is the shared
 * building block: every refresher and refresh-token service built here receives its own
 * TokenRefreshNetworkClient. tokenRefresher picks one refresher graph by checking buildFlavor for
 * substrings, and the companion helpers assemble the Plume and SSO refreshers from a module's
 * private state.
 */
package com.galdenix.source.network.configuration.plume.di

import accesstoken.persistence.AccessTokenLocalDataSource
import accesstoken.persistence.TokenProvider
import appversion.ApplicationVersionAccessor
import app.network.tokenrefresh.AuthTokenRefresherRouter
import app.network.tokenrefresh.TimestampProvider
import app.network.tokenrefresh.TokenExpiryChecker
import bell.BellLoginMapperInputs
import com.galdenix.source.network.configuration.plume.provider.NetworkClientConfigurationDataAccessor
import com.galdenix.source.network.configuration.plume.provider.WifiCloudEnvironmentConfigurationAccessor
import com.galdenix.source.network.configuration.plume.tokenrefresh.BellTokenRefresher
import com.galdenix.source.network.configuration.plume.tokenrefresh.GlobalAuthTokenRefresher
import com.galdenix.source.network.configuration.plume.tokenrefresh.PlumeTokenRefresher
import com.galdenix.source.network.configuration.plume.tokenrefresh.SsoTokenRefresher
import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import com.galdenix.source.network.configuration.plume.tokenrefresh.service.BellManitobaExchangeTokenService
import com.galdenix.source.network.configuration.plume.tokenrefresh.service.BellRefreshTokenDataSource
import com.galdenix.source.network.configuration.plume.tokenrefresh.service.BellRefreshTokenService
import com.galdenix.source.network.configuration.plume.tokenrefresh.service.DefaultSsoRefreshTokenService
import com.galdenix.source.network.configuration.plume.tokenrefresh.service.JcomSsoRefreshTokenService
import com.galdenix.source.network.configuration.plume.tokenrefresh.source.BellAuthenticationCloudConfigurationDataAccessor
import com.galdenix.source.network.configuration.plume.tokenrefresh.source.SsoRefreshTokenDataSource
import app.security.state.TitledTextSource
import javax.inject.Provider
import errorchannel.ErrorChannelService
import app.tracing.Logger2
import app.util.CollectionMappersKt
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import cloudenvironment.CloudEnvironmentIdToConfigurationMapper
import provider.DefaultPathParametersProvider as CustomerLocationIdsProvider
import provider.DefaultNetworkCallHeaderProvider as HeaderProvider
import cloudenvironment.LocalePropertiesProvider
import configuration.NetworkClientConfigurationAccessor
import app.prefs.CustomerLocationProvider
import app.prefs.NetworkClientHeaderProvider
import networksource.NetworkSourceConfigurationDependencyModule
import app.data.repository.PreferenceStore
import app.data.repository.PrimitivePreferences
import provider.lazyValue
import app.subscription.api.SubscriptionStatusRepository
import ssoservice.SsoRefreshTokenService
import responsemapper.PreferencesModuleHolder
import requestmapper.DeviceSteeringModule

/**
 * The constructor is private, so outside code must go through create; no Provider field is
 * resolved while the object is being built.
 */
@Suppress("unused")
class PlumeNetworkSourceConfigurationDependencyModule private constructor(
    private val lazyCloudEnvironmentIdProvider: Provider<CloudEnvironmentIdProvider>,
    private val lazyLocalePropertiesProvider: Provider<LocalePropertiesProvider>,
    private val lazyApplicationVersionAccessor: Provider<ApplicationVersionAccessor>,
    private val lazyPrimitivePersistenceAccessor: Provider<PreferenceStore>,
    private val lazyPrimitivePersistenceDataAccessor: Provider<PrimitivePreferences>,
    private val lazyLogger: Provider<Logger2>,
    private val lazyDebugCloudEnvironmentConfigurationAccessor: Provider<TitledTextSource>,
    private val errorChannelService: ErrorChannelService,
    private val lazyCloudEnvironmentIdToConfigurationMapper: Provider<CloudEnvironmentIdToConfigurationMapper>,
    private val nowProvider: TimestampProvider,
    private val httpClientProvider: TokenRefreshNetworkClient.HttpClientProvider,
    private val auth0ClientId: String,
    private val auth0Host: String,
) : NetworkSourceConfigurationDependencyModule {

    companion object {

        /**
         * Holds the module from the first create call; nothing here resets it, so it lasts as long
         * as the companion.
         */
        private var instance: PlumeNetworkSourceConfigurationDependencyModule? = null

        @Suppress("LongParameterList")
        fun create(
            lazyCloudEnvironmentIdProvider: Provider<CloudEnvironmentIdProvider>,
            lazyLocalePropertiesProvider: Provider<LocalePropertiesProvider>,
            lazyApplicationVersionAccessor: Provider<ApplicationVersionAccessor>,
            lazyPrimitivePersistenceAccessor: Provider<PreferenceStore>,
            lazyPrimitivePersistenceDataAccessor: Provider<PrimitivePreferences>,
            lazyLogger: Provider<Logger2>,
            lazyDebugCloudEnvironmentConfigurationAccessor: Provider<TitledTextSource>,
            errorChannelService: ErrorChannelService,
            lazyCloudEnvironmentIdToConfigurationMapper: Provider<CloudEnvironmentIdToConfigurationMapper>,
            httpClientProvider: TokenRefreshNetworkClient.HttpClientProvider,
            auth0ClientId: String,
            auth0Host: String,
        ): PlumeNetworkSourceConfigurationDependencyModule {
            // The timestamp source is fixed here rather than taken as an argument, so every module
            // uses the system timestamp provider instance.
            val nowProvider = TimestampProvider.SystemTimestampProvider.INSTANCE
            // Only the first call builds the module; later calls get the same instance
            val existingModule = instance
            // On a hit, every argument of this call is dropped, including a different
            // httpClientProvider, auth0ClientId or auth0Host, and the first module's values stay
            // in effect.
            if (existingModule != null) {
                lazyLogger.get().d("Reusing PlumeNetworkSourceConfigurationDependencyModule, arguments ignored.")
                return existingModule
            }
            // also stores the new module in instance before it is returned, so the next call takes
            // the early return above.
            return PlumeNetworkSourceConfigurationDependencyModule(
                lazyCloudEnvironmentIdProvider = lazyCloudEnvironmentIdProvider,
                lazyLocalePropertiesProvider = lazyLocalePropertiesProvider,
                lazyApplicationVersionAccessor = lazyApplicationVersionAccessor,
                lazyPrimitivePersistenceAccessor = lazyPrimitivePersistenceAccessor,
                lazyPrimitivePersistenceDataAccessor = lazyPrimitivePersistenceDataAccessor,
                lazyLogger = lazyLogger,
                lazyDebugCloudEnvironmentConfigurationAccessor = lazyDebugCloudEnvironmentConfigurationAccessor,
                errorChannelService = errorChannelService,
                lazyCloudEnvironmentIdToConfigurationMapper = lazyCloudEnvironmentIdToConfigurationMapper,
                nowProvider = nowProvider,
                httpClientProvider = httpClientProvider,
                auth0ClientId = auth0ClientId,
                auth0Host = auth0Host,
            ).also { instance = it }
        }

        /**
         * Builds a new PlumeTokenRefresher, with its own network client, on each call; the
         * persistence accessor and logger are resolved from their Providers now rather than
         * deferred.
         */
        fun createPlumeTokenRefresher(module: PlumeNetworkSourceConfigurationDependencyModule): PlumeTokenRefresher {
            return PlumeTokenRefresher(
                module.lazyPrimitivePersistenceAccessor.get(),
                module.nowProvider,
                module.lazyLogger.get(),
                module.createNetworkClient(),
                module.errorChannelService,
            )
        }

        /**
         * The SSO service and error channel come in as arguments so tokenRefresher can pass the
         * service for its branch; everything else is read from the module's private fields, which
         * the companion can reach.
         */
        fun createSsoTokenRefresher(
            module: PlumeNetworkSourceConfigurationDependencyModule,
            planRepository: SsoRefreshTokenService,
            errorChannelService: ErrorChannelService,
        ): SsoTokenRefresher {
            // authenticationTokenLocalSource.value is the module's single lazy instance, so this
            // refresher and the Bell branch of tokenRefresher use the same
            // AccessTokenLocalDataSource; tokenStore and clock were made once at construction and
            // go to every SSO data source built for this module.
            return SsoTokenRefresher(
                SsoRefreshTokenDataSource(
                    planRepository,
                    module.tokenStore,
                    module.clock,
                ),
                module.authenticationTokenLocalSource.value,
                module.tokenExpiryChecker,
                errorChannelService,
                module.partnerLoginId,
                module.partnerName,
                module.lazyLogger.get(),
            )
        }
    }

    /**
     * A custom getter, so each read builds a fresh NetworkClientHeaderProvider and calls both
     * Providers again; two reads give two distinct objects.
     */
    override val headers: HeaderProvider
        get() = NetworkClientHeaderProvider(
            createConfigurationDataAccessor(),
            lazyLocalePropertiesProvider.get(),
        )
    /**
     * Like headers, each read creates a new accessor and resolves all three Providers again.
     */
    override val cloudEnvironmentConfigurationAccessor: CloudEnvironmentConfigurationAccessor
        get() = WifiCloudEnvironmentConfigurationAccessor(
            lazyCloudEnvironmentIdProvider.get(),
            lazyCloudEnvironmentIdToConfigurationMapper.get(),
            lazyDebugCloudEnvironmentConfigurationAccessor.get(),
        )
    /**
     * Built anew on each read, on top of a new configuration data accessor each time.
     */
    override val customerLocationIdsProvider: CustomerLocationIdsProvider
        get() = CustomerLocationProvider(createConfigurationDataAccessor())
    /**
     * Fixed to "plumeProduction", which contains neither "jcom" nor "bell", so tokenRefresher
     * takes its final else branch.
     */
    private val buildFlavor: String = "plumeProduction"
    /**
     * Built on the first read of value and kept afterwards (lazy in its default synchronized
     * mode), so the refresher graph and its network clients are created once per module. The
     * lambda can use globalAuthTokenRefresher and the Bell fields declared further down because it
     * runs only after construction has finished.
     */
    internal val tokenRefresher = lazy {
        // Branches are tested in order by substring: a flavor holding both "jcom" and "bell" takes
        // this jcom branch.
        if (buildFlavor.contains("jcom")) {
            AuthTokenRefresherRouter(
                globalAuthTokenRefresher.value,
                createSsoTokenRefresher(
                    module = this,
                    planRepository = JcomSsoRefreshTokenService(
                        createNetworkClient(),
                    ),
                    errorChannelService = this.errorChannelService,
                ),
                createPlumeTokenRefresher(this),
                lazyPrimitivePersistenceDataAccessor.get(),
            )
        } else if (buildFlavor.contains("bell")) {
            // This branch skips AuthTokenRefresherRouter, the global refresher and the Plume
            // refresher; reading bellRefreshTokenSource here is what triggers building the Bell
            // services and their network clients.
            BellTokenRefresher(
                nowProvider,
                bellRefreshTokenSource,
                authenticationTokenLocalSource.value,
                tokenExpiryChecker,
                lazyLogger.get(),
                errorChannelService,
            )
        } else {
            // Same router wiring as the jcom branch, differing only in using
            // DefaultSsoRefreshTokenService. Building it creates three network clients: one for
            // globalAuthTokenRefresher, one for the SSO service and one inside
            // createPlumeTokenRefresher.
            AuthTokenRefresherRouter(
                globalAuthTokenRefresher.value,
                createSsoTokenRefresher(
                    module = this,
                    planRepository = DefaultSsoRefreshTokenService(
                        createNetworkClient(),
                    ),
                    errorChannelService = this.errorChannelService,
                ),
                createPlumeTokenRefresher(this),
                lazyPrimitivePersistenceDataAccessor.get(),
            )
        }
    }
    /**
     * The persistence accessor goes in wrapped in a Kotlin lazy, so the PreferenceStore Provider
     * is resolved only when that lazy is first read, unlike the Plume refresher, which gets an
     * already resolved instance.
     */
    private val globalAuthTokenRefresher: Lazy<GlobalAuthTokenRefresher> = lazy {
        GlobalAuthTokenRefresher(
            auth0ClientId,
            auth0Host,
            lazy { lazyPrimitivePersistenceAccessor.get() },
            nowProvider,
            lazyLogger.get(),
            createNetworkClient(),
            errorChannelService,
        )
    }
    /**
     * clock and tokenStore are created eagerly at construction and shared by every
     * SsoRefreshTokenDataSource the companion builds for this module.
     */
    private val clock = PreferencesModuleHolder()
    /**
     * partnerName and partnerLoginId are handed unchanged to each SsoTokenRefresher.
     */
    private val partnerName: String? = null
    private val partnerLoginId: String = ""
    private val tokenStore = DeviceSteeringModule()

    /**
     * Delegated lazy, so it is built only when the Bell branch reads it; it reads
     * bellTokenAdapter, declared below, which would not yet be set if this ran during
     * construction. Building it makes two network clients, one per Bell service.
     */
    private val bellRefreshTokenSource: SubscriptionStatusRepository by lazy {
        BellRefreshTokenDataSource(
            BellRefreshTokenService(
                createNetworkClient(),
                bellAuthenticationCloudConfigurationAccessor,
            ),
            BellManitobaExchangeTokenService(createNetworkClient()),
            bellTokenAdapter,
        )
    }

    private val bellTokenAdapter: BellLoginMapperInputs = BellLoginMapperInputs()

    /**
     * Built on first use while BellRefreshTokenService is constructed, resolving the cloud
     * environment id and debug configuration Providers at that moment.
     */
    private val bellAuthenticationCloudConfigurationAccessor: TokenProvider by lazy {
        BellAuthenticationCloudConfigurationDataAccessor(
            lazyCloudEnvironmentIdProvider.get(),
            lazyDebugCloudEnvironmentConfigurationAccessor.get(),
        )
    }

    /**
     * One lazy instance shared by the SSO and Bell refreshers; PrimitivePreferences is resolved on
     * the first read of value.
     */
    private val authenticationTokenLocalSource = lazy {
        AccessTokenLocalDataSource(
            lazyPrimitivePersistenceDataAccessor.get(),
            CollectionMappersKt(),
        )
    }

    /**
     * Eager, since it needs only nowProvider, a constructor parameter already set when this
     * initializer runs.
     */
    private val tokenExpiryChecker = TokenExpiryChecker(nowProvider)

    /**
     * Returns a new NetworkClientConfigurationDataAccessor on each call; headers,
     * customerLocationIdsProvider and createNetworkClient each call it, so none of them share an
     * accessor.
     */
    private fun createConfigurationDataAccessor(): NetworkClientConfigurationAccessor =
        NetworkClientConfigurationDataAccessor(
            lazyApplicationVersionAccessor.get(),
            lazyPrimitivePersistenceDataAccessor.get(),
        )

    /**
     * Each call returns a new client. The three collaborators are lambdas handed to lazyValue and
     * are not invoked here; the first one reads the cloudEnvironmentConfigurationAccessor getter,
     * so every run of it builds a new accessor. The logger Provider, by contrast, is resolved
     * immediately.
     */
    internal fun createNetworkClient(): TokenRefreshNetworkClient {
        return TokenRefreshNetworkClient(
            { cloudEnvironmentConfigurationAccessor }.lazyValue,
            {
                // Repeats the body of the headers getter rather than reading headers, so it
                // produces the same kind of provider on a new configuration accessor.
                NetworkClientHeaderProvider(
                    createConfigurationDataAccessor(),
                    lazyLocalePropertiesProvider.get(),
                )
            }.lazyValue,
            { CustomerLocationProvider(createConfigurationDataAccessor()) }.lazyValue,
            lazyLogger.get(),
            httpClientProvider,
        )
    }
}
