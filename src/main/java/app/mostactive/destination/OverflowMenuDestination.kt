package app.mostactive.destination

import app.common.navigation.PresentationDestination

/**
 * Written for the build from its callers: the LTE usage details screen's overflow menu, which its
 * destination mapper (app.navigation.destinations3.NavDestinationMapper, there named
 * MostActiveLoadingDestination, still excluded) sends to the LTE settings; the global mapper has
 * no route for it.
 */
object OverflowMenuDestination : PresentationDestination
