package networkusage

import app.common.navigation.PresentationDestination

/** The ISP data-usage details screen. */
object IspNetworkUsagePresentationDestination : PresentationDestination
