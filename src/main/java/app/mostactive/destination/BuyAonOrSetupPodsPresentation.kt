package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * The buy-or-set-up-pods sheet (written from PresentationDestinationMapper).
 */
object BuyAonOrSetupPodsPresentation : PresentationDestination
