/*
 * Applies the main HTTP client setup to a Ktor HttpClientConfig, taking its settings and
 * collaborators from the wrapped AppNetworkClient. Features are installed in this order: request
 * settings, kotlinx JSON using the client's Json, the token-handling ClientFeature, INFO-level
 * logging, then default validation. A final validator reports each response as an API event and
 * routes call exceptions to the client.
 */
package com.galdenix.common.data.network

import clientlogging.ClientLogger
import com.galdenix.common.data.network.feature.ClientFeature
import com.galdenix.common.data.network.feature.RequestFeature
import events.AppEvent
import httpstatus.statusDescription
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

/**
 * Has the shape of a Ktor HttpClient configuration lambda. The AppNetworkClient supplies the json,
 * token store, refresher factory, event tracker and exception handler used below.
 */
private class ConfigureClient(
    private val client: AppNetworkClient,
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        config.defaultRequest {
            config.install(HttpTimeout)
            timeout {
                e(10000L)
            }
        }
        config.e = false
        config.install(RequestFeature(client.requestFeatureSettings))
        config.install(JsonFeature) {
            serializer = KotlinxSerializer(client.json)
        }
        config.install(ClientFeature) {
            // A new refresher is created from the factory each time this configuration runs, so
            // separately built clients do not share one.
            sessionTokenRefresher = client.sessionTokenRefresherFactory.create()
            networkClient = client
            tokenStore = client.tokenStore
        }
        config.install(Logging) {
            // Requests carry credentials, so bodies and headers are not logged
            level = LogLevel.INFO
            logger = ClientLogger(client)
        }
        // Adds Ktor's default status checks next to the custom validator below. Exceptions they
        // raise reach the handler registered with handleResponseException.
        config.addDefaultResponseValidation()
        config.HttpResponseValidator {
            // Reports every received response as an API event.
            validateResponse { response ->
                client.eventTracker.track(
                    AppEvent.ApiEvent(
                        response.call.request.url.toString(),
                        response.method.value,
                        statusDescription(response.status),
                        statusDescription(response.status)
                    )
                )
            }
            // Exceptions raised during the call are passed to the client's own handler.
            handleResponseException(client::handleResponseException)
        }
    }
}
