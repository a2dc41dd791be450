/*
 * Pairs a HomeAssistantApplicationState with an isIntegrated flag in one read-only value.
 */
package homeassistant.model

data class HomeAssistantIntegrationDomainModel(
    val homeAssistantApplication: HomeAssistantApplicationState,
    val isIntegrated: Boolean
)
