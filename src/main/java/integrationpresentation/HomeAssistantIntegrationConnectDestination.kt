package integrationpresentation

import app.common.navigation.PresentationDestination

/** Destination of the integrations list: connecting a voice assistant that is not set up yet. */
object HomeAssistantIntegrationConnectDestination : PresentationDestination
