package com.galdenix.source.network.feature

import aj1.d_2
import com.galdenix.source.network.NetworkClient
import encoding.Base64Encoder
import headers.DefaultNetworkCallHeaderProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import app.context2.a_2
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import refresh.TokenRefresher
import vi1.g

/**
 * Refreshes the token before each request, then rebuilds the Authorization header from what the
 * request already carried.
 */
class TokenRefreshRequestInterceptor(
    private val tokenRefresher: TokenRefresher,
    private val defaultNetworkCallHeaderProvider: DefaultNetworkCallHeaderProvider,
    private val base64Encoder: Base64Encoder,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val accessTokenPersistenceKey: StringKey
) {

    class Config {
        lateinit var refresher: TokenRefresher
        lateinit var defaultNetworkCallHeaderProvider: DefaultNetworkCallHeaderProvider
        lateinit var base64Encoder: Base64Encoder
        lateinit var primitivePersistenceAccessor: PreferenceStore
        lateinit var accessTokenPersistenceKey: StringKey
    }

    companion object : g<Config, TokenRefreshRequestInterceptor> {
        override val key: a_2<TokenRefreshRequestInterceptor> = a_2("TokenInterceptor")

        override fun b(block: Config.() -> Unit): TokenRefreshRequestInterceptor {
            val config = Config().apply(block)
            return TokenRefreshRequestInterceptor(
                tokenRefresher = config.refresher,
                defaultNetworkCallHeaderProvider = config.defaultNetworkCallHeaderProvider,
                base64Encoder = config.base64Encoder,
                primitivePersistenceAccessor = config.primitivePersistenceAccessor,
                accessTokenPersistenceKey = config.accessTokenPersistenceKey,
            )
        }

        override fun a(plugin: TokenRefreshRequestInterceptor, scope: HttpClient) {
            scope.requestPipeline.f(d_2.i) {
                val httpRequestBuilder = this.b as HttpRequestBuilder
                // Read before refresh() so a value set manually on the request can be told apart
                // from the provider's default header.
                val previousAuthHeader =
                    plugin.defaultNetworkCallHeaderProvider.provide()
                        .firstOrNull { it.headerName.key == "Authorization" }
                val previousAuthHeaderValue = previousAuthHeader?.value
                plugin.tokenRefresher.refresh()
                // Throws NoSuchElementException if the provider returns no Authorization header
                // after refresh.
                val nextAuthHeader =
                    plugin.defaultNetworkCallHeaderProvider.provide()
                        .first { it.headerName.key == "Authorization" }
                val existingAuthHeaderValue = httpRequestBuilder
                    .headers[nextAuthHeader.headerName.key]

                // The header already set on the request decides how the Authorization value is rebuilt
                val strategy = when {
                    // A previous value of the literal text "null" or a request without
                    // Authorization means no auth is added.
                    previousAuthHeaderValue == "null" || existingAuthHeaderValue == null -> NetworkClient.AuthHeaderStrategy.NoAuthStrategy
                    existingAuthHeaderValue.startsWith("Basic") -> NetworkClient.AuthHeaderStrategy.BasicAuthStrategy(plugin.base64Encoder)
                    // A value differing from the provider's old header was set by the caller, so
                    // it is kept through ManualTokenStrategy.
                    existingAuthHeaderValue != previousAuthHeaderValue -> NetworkClient.AuthHeaderStrategy.ManualTokenStrategy(
                        existingAuthHeaderValue
                    )

                    else -> NetworkClient.AuthHeaderStrategy.PersistedTokenStrategy
                }
                val updateAuthHeaderValue = strategy.buildAuthorization(
                    primitivePersistenceAccessor = plugin.primitivePersistenceAccessor,
                    accessTokenPersistenceKey = plugin.accessTokenPersistenceKey
                ).orEmpty()
                // A blank or null result leaves the request's existing header untouched rather
                // than clearing it.
                if (updateAuthHeaderValue.isNotBlank()) {
                    httpRequestBuilder.headers[nextAuthHeader.headerName.key] = updateAuthHeaderValue
                }
                c()
            }
        }

    }
}
