/*
 * Data-layer pair of application and fallback URLs, both required.
 */
package homeassistant

data class HomeAssistantIntegrationLinksDataModel(
    val applicationUrl: String,
    val fallbackUrl: String
)
