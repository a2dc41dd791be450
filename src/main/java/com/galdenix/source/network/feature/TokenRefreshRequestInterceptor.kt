/*
 * Refreshes the access token before each request and then rebuilds the request's Authorization
 * header to match. The companion object is the Ktor plugin: prepare turns a Config into the
 * interceptor, and install adds a State phase interceptor. It compares the provider's
 * Authorization value from before refreshTokenIfNeeded with the value already on the request,
 * picks a NetworkClient.AuthHeaderStrategy, and writes the value it builds back only when that
 * value is not blank.
 */
package com.galdenix.source.network.feature

import io.ktor.client.request.HttpRequestPipeline
import com.galdenix.source.network.NetworkClient
import encoding.Base64Encoder
import provider.DefaultNetworkCallHeaderProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import refresh.TokenRefreshCheck as TokenRefresher
import io.ktor.client.plugins.HttpClientPlugin

class TokenRefreshRequestInterceptor(
    private val tokenRefresher: TokenRefresher,
    private val defaultNetworkCallHeaderProvider: DefaultNetworkCallHeaderProvider,
    private val base64Encoder: Base64Encoder,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val accessTokenPersistenceKey: StringKey
) {

    /**
     * All five fields must be set in the install block, or prepare throws
     * UninitializedPropertyAccessException when it reads them.
     */
    class Config {
        lateinit var refresher: TokenRefresher
        lateinit var defaultNetworkCallHeaderProvider: DefaultNetworkCallHeaderProvider
        lateinit var base64Encoder: Base64Encoder
        lateinit var primitivePersistenceAccessor: PreferenceStore
        lateinit var accessTokenPersistenceKey: StringKey
    }

    companion object : HttpClientPlugin<Config, TokenRefreshRequestInterceptor> {
        override val key: AttributeKey<TokenRefreshRequestInterceptor> = AttributeKey("TokenInterceptor")

        override fun prepare(block: Config.() -> Unit): TokenRefreshRequestInterceptor {
            val config = Config().apply(block)
            return TokenRefreshRequestInterceptor(
                tokenRefresher = config.refresher,
                defaultNetworkCallHeaderProvider = config.defaultNetworkCallHeaderProvider,
                base64Encoder = config.base64Encoder,
                primitivePersistenceAccessor = config.primitivePersistenceAccessor,
                accessTokenPersistenceKey = config.accessTokenPersistenceKey,
            )
        }

        override fun install(plugin: TokenRefreshRequestInterceptor, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                val httpRequestBuilder = context
                // Read before the refresh so it can be compared with the request's own header. It
                // is null when the provider has no Authorization header.
                val previousAuthHeader =
                    plugin.defaultNetworkCallHeaderProvider.headers()
                        .firstOrNull { it.headerName.name == "Authorization" }
                val previousAuthHeaderValue = previousAuthHeader?.value
                plugin.tokenRefresher.refreshTokenIfNeeded()
                // Unlike the lookup above, first throws NoSuchElementException if the provider has
                // no Authorization header after the refresh. Only its header name is used below.
                val nextAuthHeader =
                    plugin.defaultNetworkCallHeaderProvider.headers()
                        .first { it.headerName.name == "Authorization" }
                val existingAuthHeaderValue = httpRequestBuilder
                    .headers[nextAuthHeader.headerName.name]

                // The header already set on the request decides how the Authorization value is rebuilt
                val strategy = when {
                    // Cases are checked in order. With a provider value of "Bearer a" before the
                    // refresh and a request header of "Bearer a", no case before else matches, so
                    // PersistedTokenStrategy is chosen. A request header of "Bearer b" gives
                    // Manual("Bearer b"), and "Basic x" gives Basic whatever the provider value
                    // was.
                    previousAuthHeaderValue == "null" || existingAuthHeaderValue == null -> NetworkClient.AuthHeaderStrategy.NoAuthStrategy
                    existingAuthHeaderValue.startsWith("Basic") -> NetworkClient.AuthHeaderStrategy.Basic(plugin.base64Encoder)
                    existingAuthHeaderValue != previousAuthHeaderValue -> NetworkClient.AuthHeaderStrategy.Manual(
                        existingAuthHeaderValue
                    )

                    else -> NetworkClient.AuthHeaderStrategy.PersistedTokenStrategy
                }
                // The store and key are passed to the chosen strategy, and a null result becomes
                // empty through orEmpty.
                val updateAuthHeaderValue = strategy.buildAuthorization(
                    primitivePersistenceAccessor = plugin.primitivePersistenceAccessor,
                    accessTokenPersistenceKey = plugin.accessTokenPersistenceKey
                ).orEmpty()
                // A blank value leaves the request's Authorization header as it was, including an
                // absent one.
                if (updateAuthHeaderValue.isNotBlank()) {
                    httpRequestBuilder.headers[nextAuthHeader.headerName.name] = updateAuthHeaderValue
                }
                proceed()
            }
        }

    }
}
