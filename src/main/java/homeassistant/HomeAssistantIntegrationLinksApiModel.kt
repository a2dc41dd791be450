/*
 * Serializable link pair; JSON fields that are absent decode to empty strings.
 */
package homeassistant

import kotlinx.serialization.Serializable

@Serializable
data class HomeAssistantIntegrationLinksApiModel(
    val applicationUrl: String = "",
    val fallbackUrl: String = ""
)
