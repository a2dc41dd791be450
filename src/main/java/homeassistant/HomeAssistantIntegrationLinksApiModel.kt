package homeassistant

/**
 * Both links default to empty strings when absent from the response.
 */
data class HomeAssistantIntegrationLinksApiModel(
    val applicationUrl: String = "",
    val fallbackUrl: String = ""
)
