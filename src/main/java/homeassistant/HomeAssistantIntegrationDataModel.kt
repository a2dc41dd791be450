/*
 * Holds a Marker value together with whether the integration is active.
 */
package homeassistant

data class HomeAssistantIntegrationDataModel(
    val homeAssistantApplication: Marker,
    val isIntegrated : Boolean
)
