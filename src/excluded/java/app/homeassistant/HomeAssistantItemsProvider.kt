package app.homeassistant

import homeassistant.HomeAssistantIntegrationDataModel
import homeassistant.Marker

internal class HomeAssistantItemsProvider(
    private val homeAssistantService: HomeAssistantService
) : HomeAssistantRemoteDataSource {

    /**
     * Returns a fixed list without calling homeAssistantService: First enabled, Second disabled.
     */
    override fun getItems() = listOf(
        HomeAssistantIntegrationDataModel(
            marker = Marker.First,
            isEnabled = true
        ),
        HomeAssistantIntegrationDataModel(
            marker = Marker.Second,
            isEnabled = false
        ),
    )
}
