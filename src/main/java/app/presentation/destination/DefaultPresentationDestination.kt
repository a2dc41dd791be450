package app.presentation.destination

import app.common.navigation.PresentationDestination

/**
 * Written for the build (named by the device details screen's destination mapper, declared nowhere in the first
 * commit): the network's settings, opened on their first tab.
 */
object DefaultPresentationDestination : PresentationDestination
