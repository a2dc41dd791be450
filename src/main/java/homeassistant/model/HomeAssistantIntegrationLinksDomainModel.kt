/*
 * Holds two URL strings, applicationUrl and fallbackUrl, as one read-only value.
 */
package homeassistant.model

data class HomeAssistantIntegrationLinksDomainModel(
    val applicationUrl: String,
    val fallbackUrl: String
)
