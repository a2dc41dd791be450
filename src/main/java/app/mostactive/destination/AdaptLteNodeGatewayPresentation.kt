package app.mostactive.destination

import app.common.navigation.PresentationDestination

/** LTE onboarding, a pod as LTE gateway (mapped by PresentationDestinationMapper). */
object AdaptLteNodeGatewayPresentation : PresentationDestination
