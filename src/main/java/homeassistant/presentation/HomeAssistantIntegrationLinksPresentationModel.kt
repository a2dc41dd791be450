package homeassistant.presentation

/** The links that open a home assistant application: its own URL and the web fallback. */
data class HomeAssistantIntegrationLinksPresentationModel(
    val applicationUrl: String,
    val fallbackUrl: String
)
