package homeassistant.integration

import app.common.navigation.PresentationDestination

/** Destination of the integrations list: the details of the connected voice-assistant integration. */
object HomeAssistantIntegration : PresentationDestination
