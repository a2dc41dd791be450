/*
 * Fetches the customer's app configuration with one GET request through the network client.
 */
package cloudconfigurationsource

import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import configuration.AppConfigurationApiModel

/** Reads the customer's app configuration; the response is returned unchanged. */
class AppConfigurationService(
    private val networkClient: NetworkClient,
) {
    /**
     * In CloudConfigurationDataSource, this result goes straight to
     * AppConfigurationApiToDataMapper inside the cache's empty-case block.
     */
    suspend fun appConfiguration(): AppConfigurationApiModel {
        val endpoint = HttpEndpoints.LiteralPath("appConfiguration")

        val response = networkClient.request<AppConfigurationApiModel>(
            ApiEndpoint.Get,
            path = endpoint,
        )
        return response.value
    }
}
