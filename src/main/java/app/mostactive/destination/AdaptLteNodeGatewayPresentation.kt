package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * LTE onboarding, a pod as LTE gateway (written from PresentationDestinationMapper).
 */
object AdaptLteNodeGatewayPresentation : PresentationDestination
