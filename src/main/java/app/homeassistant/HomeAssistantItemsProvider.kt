/*
 * Supplies home assistant integrations as a fixed list of two entries. The First marker is flagged
 * as integrated and the Second is not.
 */
package app.homeassistant

import homeassistant.HomeAssistantIntegrationDataModel
import homeassistant.Marker
import homeassistantlinksdata.HomeAssistantIntegrationLinksService as HomeAssistantService

internal class HomeAssistantItemsProvider(
    private val homeAssistantService: HomeAssistantService
) : HomeAssistantRemoteDataSource {

    /**
     * Each call builds a new list with the same two values in the same order.
     */
    override fun homeAssistantIntegrations() = listOf(
        HomeAssistantIntegrationDataModel(
            homeAssistantApplication = Marker.First.INSTANCE,
            isIntegrated = true
        ),
        HomeAssistantIntegrationDataModel(
            homeAssistantApplication = Marker.Second.INSTANCE,
            isIntegrated = false
        ),
    )
}
