package app.mode

import app.common.navigation.PresentationDestination

/**
 * Where the traffic priority summary card leads for network monitoring.
 */
object DefaultModeDestination : PresentationDestination
