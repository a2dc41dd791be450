package homeassistantlinksdata

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import homeassistant.HomeAssistantIntegrationLinksApiModel

/** Reads from the cloud the customer's links for connecting a voice assistant (its app link and the web login fallback). */
class HomeAssistantIntegrationLinksService(private val networkClient: NetworkClient) {

    suspend fun getHomeAssistantIntegrationLinks(): HomeAssistantIntegrationLinksApiModel =
        networkClient.request<HomeAssistantIntegrationLinksApiModel>(
            Method.Get,
            path = HttpEndpoints.LiteralPath("homeAssistantIntegrationLinks")
        ).value
}
