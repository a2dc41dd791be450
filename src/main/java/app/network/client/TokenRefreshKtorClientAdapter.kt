/*
 * Fits a plain client-building function to the token-refresh client's provider interface, passing
 * each configuration block straight to that function and returning the client it builds.
 */
package app.network.client

import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

internal class TokenRefreshKtorClientAdapter(
    private val clientFactory: (HttpClientConfig<*>.() -> Unit) -> HttpClient
) : TokenRefreshNetworkClient.HttpClientProvider {
    override fun invoke(configureClient: HttpClientConfig<*>.() -> Unit): HttpClient =
        clientFactory.invoke(configureClient)
}
