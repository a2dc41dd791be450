package networkusage

import app.common.navigation.PresentationDestination

/** The cellular (LTE) data-usage details screen. */
object CellularNetworkUsagePresentationDestination : PresentationDestination
