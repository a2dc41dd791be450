/*
 * Immutable list view state; the defaults describe an empty list that is not loading.
 */
package homeassistant.integration

import app.valranor.contract.ViewState
import app.homeassistant3.HomeAssistantIntegrationPresentationModel

data class HomeAssistantIntegrationListViewState(
    val isDataLoading: Boolean = false,
    val homeAssistantIntegrations: List<HomeAssistantIntegrationPresentationModel> = emptyList()
) : ViewState {
    /**
     * Changes only the loading flag and keeps the current integrations.
     */
    fun copyWithDataLoading(isDataLoading: Boolean) = copy(isDataLoading = isDataLoading)
}
