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
import provider.DefaultNetworkCallHeaderProvider as ConnectionMediumApiToDataMapper
import provider.DefaultPathParametersProvider as ConnectionMediumDataToDomainMapper
import app.serialization.DateSerializer
import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import kotlinx.serialization.json.Json

class TokenRefreshNetworkClient(
    val lazyCloudEnvironmentConfigurationAccessor: Lazy<CloudEnvironmentConfigurationAccessor>,
    val lazyDefaultNetworkCallHeaderProvider: Lazy<ConnectionMediumApiToDataMapper>,
    val lazyDefaultPathParametersProvider: Lazy<ConnectionMediumDataToDomainMapper>,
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
                        // Needed for LocalDateTimeValue fields marked @Contextual; without it they
                        // fail to serialize.
                        contextual(LocalDateTimeValue::class, DateSerializer)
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

    interface HttpClientProvider : ((HttpClientConfig<*>.() -> Unit) -> HttpClient)
}
