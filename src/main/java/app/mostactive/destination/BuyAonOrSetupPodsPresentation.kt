package app.mostactive.destination

import app.common.navigation.PresentationDestination

/** The buy-or-set-up-pods sheet (mapped by PresentationDestinationMapper). */
object BuyAonOrSetupPodsPresentation : PresentationDestination
