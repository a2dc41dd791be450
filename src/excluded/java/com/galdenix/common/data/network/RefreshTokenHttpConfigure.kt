/*
 * Applies a reduced client setup for token-refresh calls, wrapping an AppNetworkClient for its
 * Json, logger and exception handler. Unlike ConfigureClient, it installs no request settings and
 * no ClientFeature, and it does not track responses as events. Refresh calls therefore go through
 * timeout setup, JSON, INFO logging and validation.
 */
package com.galdenix.common.data.network

import clientlogging.ClientLogger
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.addDefaultResponseValidation
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import io.ktor.client.features.timeout
import validation.HttpResponseValidator

private class RefreshTokenHttpConfigure(
    private val client: AppNetworkClient
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        config.defaultRequest {
            config.install(HttpTimeout)
            timeout {
                e(10000L)
            }
        }
        // Uses the same Json instance as the main client, so both clients serialize and parse
        // bodies identically.
        config.install(JsonFeature) {
            serializer = KotlinxSerializer(client.json)
        }
        config.install(Logging) {
            // Requests carry credentials, so bodies and headers are not logged
            level = LogLevel.INFO
            logger = ClientLogger(client)
        }
        config.addDefaultResponseValidation()
        config.HttpResponseValidator {
            handleResponseException(client::handleResponseException)
        }
    }
}
