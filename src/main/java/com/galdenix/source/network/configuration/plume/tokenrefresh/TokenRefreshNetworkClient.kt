package com.galdenix.source.network.configuration.plume.tokenrefresh

import app.tracing.Logger2 as Logger
import app.network.request.CallHeader
import app.network.request.PathParams
import dagger.Lazy
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.addDefaultResponseValidation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import app.network.tokenrefresh.TokenRefreshLogAdapter
import kotlinx.serialization.modules.SerializersModule
import cloudenvironment.CloudEnvironmentConfigurationAccessor
import provider.DefaultNetworkCallHeaderProvider
import provider.DefaultPathParametersProvider
import app.serialization.DateSerializer
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

class TokenRefreshNetworkClient(
    val lazyCloudEnvironmentConfigurationAccessor: Lazy<CloudEnvironmentConfigurationAccessor>,
    val lazyDefaultNetworkCallHeaderProvider: Lazy<DefaultNetworkCallHeaderProvider>,
    val lazyDefaultPathParametersProvider: Lazy<DefaultPathParametersProvider>,
    val logger: Logger,
    val httpClientProvider: HttpClientProvider
) {

    /**
     * Read through the provider on every access, so each read can return a fresh list.
     */
    val defaultHeaders: List<CallHeader>
        get() = lazyDefaultNetworkCallHeaderProvider.get().headers()

    val defaultPathParameters: PathParams
        get() = lazyDefaultPathParametersProvider.get().pathParameters()

    /** The path parameters the token requests are built with; the callers name them the base URL. */
    val baseUrl: PathParams
        get() = defaultPathParameters

    fun baseUrl(): PathParams = defaultPathParameters

    fun defaultHeaders(): List<CallHeader> = defaultHeaders

    /** Sends the request to the current cloud host and decodes the answer. */
    suspend inline fun <reified T> execute(request: NetworkRequest): T = execute(null, request)

    /** Sends the request to cloudEnvUrl (a host), or to the current cloud host when null. */
    suspend inline fun <reified T> execute(cloudEnvUrl: String?, request: NetworkRequest): T =
        send(cloudEnvUrl, request, true).body()

    /** Builds the request from the defaults and the block, sends it, and returns the raw answer. */
    suspend fun execute(block: NetworkRequest.Builder.() -> Unit): HttpResponse {
        val builder = NetworkRequest.Builder().apply(block)
        return send(null, builder.build(defaultPathParameters, defaultHeaders), builder.expectSuccess)
    }

    /**
     * Every token call is a POST to https://{host}/{request.url}, on one shared client.
     */
    @PublishedApi
    internal suspend fun send(cloudEnvUrl: String?, request: NetworkRequest, expectSuccess: Boolean): HttpResponse =
        sharedClient.request {
            method = HttpMethod.Post
            url(TokenRefreshNetworkClientExecuteAction(cloudEnvUrl, this@TokenRefreshNetworkClient, request))
            request.queryParams?.forEach { (key, value) -> url.parameters.append(key, value) }
            request.headers.forEach { headers.append(it.headerName.name, it.value) }
            request.body?.let { setBody(it) }
            this.expectSuccess = expectSuccess
        }

    private val configureClient: (HttpClientConfig<*>.() -> Unit) = {
        install(HttpTimeout) {
            requestTimeoutMillis = 30000L
        }

        install(ContentNegotiation) {
            json(
                Json {
                    encodeDefaults = true
                    // Lenient parsing and ignored unknown keys keep extra or loosely formatted
                    // response fields from failing decoding.
                    isLenient = true
                    ignoreUnknownKeys = true
                    allowStructuredMapKeys = false
                    serializersModule = SerializersModule {
                        // Needed for LocalDateTime fields marked @Contextual; without it they
                        // fail to serialize.
                        contextual(LocalDateTime::class, DateSerializer)
                    }
                }
            )
        }

        install(Logging) {
            // Token exchange traffic carries credentials, so bodies and headers are not logged
            this.level = LogLevel.INFO
            // The adapter holds a reference to this client.
            logger = TokenRefreshLogAdapter(this@TokenRefreshNetworkClient)
        }

        expectSuccess = true
        addDefaultResponseValidation()
    }

    /**
     * Each call builds a new HttpClient from the provider; nothing here closes it.
     */
    fun createClient() = httpClientProvider.invoke(configureClient)

    private val sharedClient: HttpClient by lazy { createClient() }

    interface HttpClientProvider : ((HttpClientConfig<*>.() -> Unit) -> HttpClient)
}
