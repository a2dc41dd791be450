package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * The LTE usage details screen's overflow menu, which its destination mapper sends to the LTE
 * settings; the global mapper has no route for it.
 */
object OverflowMenuDestination : PresentationDestination
