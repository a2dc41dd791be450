package app.presentation.destination

import app.common.navigation.PresentationDestination

/**
 * The network's settings, opened on their first tab (a destination of the device details screen's destination
 * mapper).
 */
object DefaultPresentationDestination : PresentationDestination
