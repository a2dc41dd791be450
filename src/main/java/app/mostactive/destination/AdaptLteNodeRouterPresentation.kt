package app.mostactive.destination

import app.common.navigation.PresentationDestination

/** LTE onboarding, a pod as LTE router (mapped by PresentationDestinationMapper). */
object AdaptLteNodeRouterPresentation : PresentationDestination
