package com.galdenix.source.network.configuration.plume.tokenrefresh

import app.tracing.Logger2 as Logger
import app.network.request.CallHeader
import app.network.request.PathParams
import app.runtime.Lazy
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.addDefaultResponseValidation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.f_2
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import app.network.tokenrefresh.TokenRefreshLogAdapter
import kotlinx.serialization.modules.SerializersModule
import pv0.CloudEnvironmentConfigurationAccessor
import pv0.ConnectionMediumApiToDataMapper
import pv0.ConnectionMediumDataToDomainMapper
import app.serialization.DateSerializer
import rk1.LocalDateTimeValue
import app.util6.AppUtils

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
        get() = lazyDefaultNetworkCallHeaderProvider.get().provide()

    val defaultPathParameters: PathParams
        get() = lazyDefaultPathParametersProvider.get().provide()

    private val configureClient: (HttpClientConfig<*>.() -> Unit) = {
        install(f_2) {
            b(30000L)
        }

        install(ContentNegotiation) {
            json(
                AppUtils.buildJson {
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

        g = true
        addDefaultResponseValidation()
    }

    /**
     * Each call builds a new HttpClient from the provider; nothing here closes it.
     */
    fun createClient() = httpClientProvider.invoke(configureClient)

    interface HttpClientProvider : ((HttpClientConfig<*>.() -> Unit) -> HttpClient)
}
