package app.network.client

import com.galdenix.source.network.NetworkClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine

internal class KtorClientProvider : NetworkClient.HttpClientProvider {
    /**
     * The engine is always null here, so invoke always takes the default HttpClient branch.
     */
    private val engine: HttpClientEngine? = null

    // Without an explicit engine the client falls back to the default one.
    override fun invoke(configureClient: HttpClientConfig<*>.() -> Unit): HttpClient = engine?.let {
        // This branch is taken only when an engine is set, and the client is then built on that
        // engine.
        HttpClient(it, configureClient)
    } ?: HttpClient(configureClient)
}
