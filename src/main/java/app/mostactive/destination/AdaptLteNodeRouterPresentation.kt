package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * LTE onboarding, a pod as LTE router (written from PresentationDestinationMapper).
 */
object AdaptLteNodeRouterPresentation : PresentationDestination
