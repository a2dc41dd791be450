/*
 * Builds the UI model for one home assistant integration. The application is converted through
 * HomeAssistantApplicationMapper, and the isIntegrated flag alone chooses both the status text and
 * its colour.
 */
package homeassistant.mapping

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.common.mapper2.UiMapper
import app.homeassistant3.HomeAssistantIntegrationPresentationModel
import app.homeassistant4.HomeAssistantIntegrationUiModel
import com.plumewifi.plume.R

class HomeAssistantIntegrationMapper(
    val homeAssistantApplicationMapper: HomeAssistantApplicationMapper,
) : UiMapper<HomeAssistantIntegrationPresentationModel, HomeAssistantIntegrationUiModel>() {

    override fun mapInput(input: HomeAssistantIntegrationPresentationModel): HomeAssistantIntegrationUiModel {
        // The application is not copied but converted with the injected mapper, so an active state
        // arrives as the Alexa item and an inactive state as the Google Assistant item.
        val homeAssistantIntegration = homeAssistantApplicationMapper.map(
            input.homeAssistantApplication
        )
        val isIntegrated = input.isIntegrated

        // Resource ids are stored instead of resolved strings. True gives the connected text and
        // false gives the not-set-up text.
        @StringRes val integrationStatus =
            if (isIntegrated) R.string.home_assistant_integration_connected else R.string.home_assistant_integration_not_setup

        // The same flag picks the colour, good when integrated and secondary otherwise, so the
        // text and the colour always match.
        @ColorRes val integrationStatusColor =
            if (isIntegrated) R.color.good else R.color.secondary

        return HomeAssistantIntegrationUiModel(
            homeAssistantApplication = homeAssistantIntegration,
            isIntegrated = isIntegrated,
            integrationStatusResourceId = integrationStatus,
            integrationStatusColorResourceId = integrationStatusColor,
        )
    }
}
