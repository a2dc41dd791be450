/*
 * Pairs the Home Assistant presentation state with whether it is integrated.
 */
package app.homeassistant3

data class HomeAssistantIntegrationPresentationModel(
  val homeAssistantApplication: HomeAssistantPresentationState,
  val isIntegrated: Boolean
)
